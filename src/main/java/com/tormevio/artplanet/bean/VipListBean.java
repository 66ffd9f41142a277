/*
 * Gson maps each VIP list entry from JSON by the annotated keys, and @Data adds accessors.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class VipListBean {
    @SerializedName("Vid")
    public String vid;
    @SerializedName("VType")
    public Integer vType;
    /**
     * Gson matches the key VTypeNamt exactly, so a differently spelled key leaves this field null.
     */
    @SerializedName("VTypeNamt")
    public String vTypeNamt;
    @SerializedName("Amt")
    public Double amt;
    @SerializedName("CreateTime")
    public String createTime;
    @SerializedName("ActiveFlg")
    public Boolean activeFlg;
    @SerializedName("StrCreateTime")
    public String strCreateTime;
}
