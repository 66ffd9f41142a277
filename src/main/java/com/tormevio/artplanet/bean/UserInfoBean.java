/*
 * Holds one user record as Gson maps it to and from JSON, with each field bound to a capitalized
 * JSON key through its annotation. Lombok's annotation generates the accessors, equals, hashCode
 * and toString. Boxed types leave a field null when its key is absent, instead of defaulting to
 * zero or false.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Equality and hashing cover every field, so two records that differ in any key, such as a login
 * time, are unequal.
 */
@Data
public class UserInfoBean {
    @SerializedName("StuId")
    public String stuId;
    @SerializedName("StuName")
    public String stuName;
    @SerializedName("Sex")
    public Integer sex;
    @SerializedName("Birthday")
    public String birthday;
    @SerializedName("Months")
    public Integer months;
    @SerializedName("PhoneNumber")
    public String phoneNumber;
    @SerializedName("ImgPhoto")
    public String imgPhoto;
    @SerializedName("FullImgPhoto")
    public String fullImgPhoto;
    @SerializedName("Balance")
    public Double balance;
    @SerializedName("Points")
    public Integer points;
    @SerializedName("RegisterTime")
    public String registerTime;
    /**
     * Raw and Str-prefixed times arrive as separate keys, and nothing here converts one into the
     * other.
     */
    @SerializedName("StrRegisterTime")
    public String strRegisterTime;
    @SerializedName("RegisterIP")
    public String registerIP;
    @SerializedName("RegisterIPLocation")
    public String registerIPLocation;
    @SerializedName("LastLoginTime")
    public String lastLoginTime;
    @SerializedName("StrLastLoginTime")
    public String strLastLoginTime;
    @SerializedName("LastLoginIP")
    public String lastLoginIP;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives: a string stays a String, a
     * number becomes a Double and a JSON object becomes a map.
     */
    @SerializedName("LastLoginIPLocation")
    public Object lastLoginIPLocation;
    @SerializedName("CreateTime")
    public String createTime;
    /**
     * Because this flag is a boxed Boolean, Lombok names its getter getActiveFlg, not isActiveFlg.
     */
    @SerializedName("ActiveFlg")
    public Boolean activeFlg;
    @SerializedName("UserName")
    public String userName;
    @SerializedName("Address")
    public String address;
    @SerializedName("Status")
    public Integer status;
    @SerializedName("StrCreateTime")
    public String strCreateTime;
    @SerializedName("AgentId")
    public String agentId;
    @SerializedName("AgentName")
    public String agentName;
    @SerializedName("AssociateTime")
    public String associateTime;
    @SerializedName("StrAssociateTime")
    public String strAssociateTime;
    @SerializedName("IsImproved")
    public Integer isImproved;
    @SerializedName("StartDYMonth")
    public Integer startDYMonth;// 自然月周期-开始月份
    @SerializedName("TotDYMonths")
    public Integer totDYMonths;// 自然月周期-总月数
    @SerializedName("FinishDYMonths")
    public Integer finishDYMonths;// 自然月周期-已完成月数
    @SerializedName("OrderTime")
    public String orderTime;
    @SerializedName("StrOrderTime")
    public String strOrderTime;
    @SerializedName("IsSuper")
    public Integer isSuper;
    @SerializedName("VIPEndDate")
    public String vIPEndDate;
    @SerializedName("StrVIPEndDate")
    public String strVIPEndDate;
    @SerializedName("IsVIP")
    public Integer isVIP;// 自然月vip体验课
    @SerializedName("IsVIPForever")
    public Integer isVIPForever;// 永久vip体验课
}
