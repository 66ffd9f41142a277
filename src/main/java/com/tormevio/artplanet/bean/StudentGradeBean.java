/*
 * Gson fills one grade entry from capitalized JSON keys, and Lombok's @Data adds accessors,
 * equals, hashCode and toString.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class StudentGradeBean {
	
	@SerializedName("GradeId")
	public String gradeId;
	@SerializedName("GradeName")
	public String gradeName;
	@SerializedName("StrCreateTime")
	public String strCreateTime;

}
