/*
 * Holds one exchange-code record that Gson maps from JSON using the annotated keys, and Lombok's
 * @Data adds accessors, equals, hashCode and toString. The fields are public, so callers can also
 * read them directly.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ExchangeCodeBean {

    @SerializedName("ExchangeId")
    public String exchangeId;
    @SerializedName("BoxId")
    public String boxId;
    @SerializedName("BoxName")
    public String boxName;
    /**
     * The boxed Integer stays null, not 0, when the JSON has no matching key.
     */
    @SerializedName("DYMonths")
    public Integer dYMonths;
    @SerializedName("ExchangeCode")
    public String exchangeCode;
    @SerializedName("Status")
    public Integer status;
    @SerializedName("StuName")
    public String stuName;
    /**
     * Both the raw and the Str-prefixed time are stored as separate Strings, and nothing here
     * converts one to the other.
     */
    @SerializedName("ExchangeTime")
    public String exchangeTime;
    @SerializedName("StrExchangeTime")
    public String strExchangeTime;
    @SerializedName("CreateTime")
    public String createTime;
    @SerializedName("ActiveFlg")
    public Boolean activeFlg;
    @SerializedName("StrCreateTime")
    public String strCreateTime;
}
