/*
 * Gson fills this from JSON: ItemList gives the lessons, TotCount a total count.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * 课程
 */
@Data
public class LessonResultBean {
    @SerializedName("ItemList")
    public List<LessonBean> itemList;
    @SerializedName("TotCount")
    public Integer totCount;
}
