/*
 * Gson fills this exchange-code result from JSON by the annotated keys, and @Data adds accessors.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class VipCodeBean {
    @SerializedName("ExchangeCode")
    public String exchangeCode;
    @SerializedName("VType")
    public Integer vType;
    @SerializedName("VTypeName")
    public String vTypeName;
    /**
     * The value is kept as the raw JSON string and is never parsed.
     */
    @SerializedName("VIPEndDate")
    public String vIPEndDate;
}
