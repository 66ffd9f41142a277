/*
 * Holds one carousel banner entry that Gson maps from the JSON keys in its SerializedName
 * annotations, linking a banner image to a course, while Lombok adds accessors, string output and
 * value-based equality.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode()
public class BannerBean {
    /**
     * Banner identifier, kept as a string like courseId.
     */
    @SerializedName("BannerId")
    public String bannerId;
    //课程ID
    @SerializedName("CourseId")
    public String courseId;
    /**
     * Boxed Integer, so JSON without a CourseNum key leaves this null rather than zero.
     */
    @SerializedName("CourseNum")
    public Integer courseNum;
    //课程名称
    @SerializedName("CourseName")
    public String courseName;
    //轮播图
    @SerializedName("BannerImg")
    public String bannerImg;
    //轮播大图（全展图）
    @SerializedName("FullBannerImg")
    public String fullBannerImg;
    //顺序
    @SerializedName("SequenceNumber")
    public Integer sequenceNumber;
    //是否显示
    @SerializedName("IsShow")
    public Integer isShow;
    //创建时间
    @SerializedName("StrCreateTime")
    public String strCreateTime;
}
