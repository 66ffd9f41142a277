/*
 * Gson reads this profile summary from JSON by the annotated keys.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

//用户信息概览
public class UserSummaryBean {
    @SerializedName("StuId")
    public String stuId;
    @SerializedName("StuName")
    public String stuName;
    @SerializedName("ImgPhoto")
    public String imgPhoto;
    /**
     * These are two independent keys, and neither field is derived from the other.
     */
    @SerializedName("FullImgPhoto")
    public String fullImgPhoto;
    @SerializedName("Sex")
    public Integer sex;
    @SerializedName("PurchasedCourses")
    public Integer purchasedCourses;
    @SerializedName("LearnedLessons")
    public Integer learnedLessons;
    @SerializedName("PublishWorks")
    public Integer publishWorks;
}
