/*
 * Carries a course detail response as Gson decodes it: the course, its list of students and two
 * purchase-related flags.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class CourseDetailResultBean {

    /**
     * Purchased : true
     * Exchanged : true
     */

    @SerializedName("Purchased")
    public Boolean purchased;
    /**
     * Like purchased, this is boxed, so an absent key leaves it null and unboxing it would throw
     * NullPointerException.
     */
    @SerializedName("Exchanged")
    public Boolean exchanged;
    @SerializedName("Course")
    public CourseBean course;
    @SerializedName("Students")
    public List<StudentsBean> students;

    /**
     * One student entry; Status is boxed, so it stays null when its key is missing.
     */
    @Data
    public static class StudentsBean {
        /**
         * StuId : string
         * StuName : string
         * FullImgPhoto : string
         * Status : 0
         * StrCreateTime : string
         */

        @SerializedName("StuId")
        public String stuId;
        @SerializedName("StuName")
        public String stuName;
        @SerializedName("FullImgPhoto")
        public String fullImgPhoto;
        @SerializedName("Status")
        public Integer status;
        @SerializedName("StrCreateTime")
        public String strCreateTime;

    }
}
