/*
 * Describes one lesson: its names, cover images, video URL, teacher, file size, durations,
 * availability, status and color. Gson fills it from the annotated JSON keys, and Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class LessonBean {

    @SerializedName("LessonId")
    public String lessonId;
    @SerializedName("LessonName")
    public String lessonName;
    @SerializedName("CourseName")
    public String courseName;
    @SerializedName("VideoCover")
    public String videoCover;
    @SerializedName("FullImgCover")
    public String fullImgCover;
    @SerializedName("VideoUrl")
    public String videoUrl;
    @SerializedName("Teacher")
    public String teacher;
    @SerializedName("FileSize")
    public String fileSize;
    /**
     * Each duration is held twice, as a boxed Integer and as a preformatted String, and the class
     * does not keep the two in step.
     */
    @SerializedName("TotalDuration")
    public Integer totalDuration;
    @SerializedName("FormatTotalDuration")
    public String formatTotalDuration;
    @SerializedName("ViewDuration")
    public Integer viewDuration;
    @SerializedName("FormatViewDuration")
    public String formatViewDuration;
    /**
     * This is an Integer rather than a Boolean, so it is null when the key is missing.
     */
    @SerializedName("IsAvailable")
    public Integer isAvailable;
    @SerializedName("Status")
    public Integer status;
    @SerializedName("StrStatus")
    public String strStatus;
    @SerializedName("Color")
    public String color;
}
