/*
 * Holds a district's code and name, which Gson fills from the PascalCase JSON keys given in the
 * annotations.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DistrictBean {

    @SerializedName("DistrictCode")
    public String districtCode;
    @SerializedName("DistrictName")
    public String districtName;
}
