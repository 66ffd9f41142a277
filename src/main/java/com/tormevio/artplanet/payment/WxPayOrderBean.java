/*
 * Carries the fields of the order handed to WXManage.pay to start a WeChat payment, filled by Gson
 * from JSON keys that match the field names.
 */
package com.tormevio.artplanet.payment;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class WxPayOrderBean {
    @SerializedName("appId")
    public String appId;
    @SerializedName("partnerId")
    public String partnerId;
    @SerializedName("prepayId")
    public String prepayId;
    @SerializedName("packageValue")
    public String packageValue;
    @SerializedName("nonceStr")
    public String nonceStr;
    @SerializedName("timeStamp")
    public String timeStamp;
    @SerializedName("sign")
    public String sign;

}
