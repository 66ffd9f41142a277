/*
 * Holds a list of courses from ItemList together with the separate TotCount number that Gson
 * reads.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class CourseResultBean {
    /**
     * TotCount : 0
     */

    @SerializedName("ItemList")
    public List<CourseBean> itemList;
    @SerializedName("TotCount")
    public Integer totCount;
}
