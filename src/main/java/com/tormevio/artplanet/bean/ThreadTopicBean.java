/*
 * Plain Gson-mapped record of a topic's subject, description, points and total read count, with
 * accessors generated by Lombok @Data and no Parcelable support.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ThreadTopicBean {

    @SerializedName("SubjectId")
    public String subjectId;
    @SerializedName("SubjectName")
    public String subjectName;
    @SerializedName("Description")
    public String description;
    @SerializedName("Points")
    public Integer points;
    @SerializedName("TotalReadTimes")
    public Integer totalReadTimes;
}
