/*
 * Gson fills these two counts from JSON, and because they are boxed, a missing key leaves null.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class UserTakeSummaryBean {
    @SerializedName("ZTBoxNum")
    public Integer zTBoxNum;
    @SerializedName("DYBoxNum")
    public Integer dYBoxNum;
}
