/*
 * Gson fills this coupon record from JSON by the annotated keys; the fields are boxed or String,
 * so absent keys stay null.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class UserCouponBean {
    @SerializedName("CouponId")
    public String couponId;
    @SerializedName("CouponType")
    public Integer couponType;
    @SerializedName("Description")
    public String description;
    @SerializedName("Amt")
    public Double amt;
    /**
     * Dates are kept as raw strings, and each Str-prefixed key fills a separate field with no link
     * to its plain counterpart.
     */
    @SerializedName("EffectiveDate")
    public String effectiveDate;
    @SerializedName("StrEffectiveDate")
    public String strEffectiveDate;
    @SerializedName("ExpiryDate")
    public String expiryDate;
    @SerializedName("StrExpiryDate")
    public String strExpiryDate;
    @SerializedName("CreateTime")
    public String createTime;
    @SerializedName("StrCreateTime")
    public String strCreateTime;
    @SerializedName("ActiveFlg")
    public Boolean activeFlg;
}
