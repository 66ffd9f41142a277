/*
 * Maps one province's code, name and express delivery fee from JSON through Gson, with Lombok
 * supplying the accessors.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ProvinceBean {
    @SerializedName("ProvinceCode")
    public String provinceCode; // 省份代码
    @SerializedName("ProvinceName")
    public String provinceName; // 省份名称
    @SerializedName("ExpressFee")
    public Double expressFee; // 快递费
}
