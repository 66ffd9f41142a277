/*
 * Pairs a course with its lessons, which Gson decodes from the Course and Lessons keys.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class CourseLessonsResultBean {
    @SerializedName("Course")
    public CourseBean course;
    @SerializedName("Lessons")
    public List<LessonBean> lessons;

}
