/*
 * Holds one app version record that Gson maps from JSON, filling each field from the capitalised
 * key in its SerializedName annotation, while Lombok adds accessors and string output.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok builds equals and hashCode from all fields, so two records with equal values compare
 * equal.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode()
public class AppVersionBean {
    //版本信息
    @SerializedName("VersionCode")
    public Integer versionCode;
    //版本名称
    @SerializedName("VersionName")
    public String versionName;
    //版本描述
    @SerializedName("VersionDetail")
    public String versionDetail;
    //下载路径
    @SerializedName("DownloadUrl")
    public String downloadUrl;
    //提交人ID
    @SerializedName("StuId")
    public String stuId;
    /**
     * Submitter name, read from the StuName key alongside stuId.
     */
    @SerializedName("StuName")
    public String stuName;
    //平台类型
    @SerializedName("PlatformType")
    public Integer platformType;
    //平台类型名
    @SerializedName("PlatformTypeName")
    public String platformTypeName;
    //创建时间
    @SerializedName("StrCreateTime")
    public String strCreateTime;
}
