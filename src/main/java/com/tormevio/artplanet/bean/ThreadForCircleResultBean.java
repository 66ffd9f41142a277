/*
 * Gson maps a list of thread items together with a separate TotCount total from capitalized JSON
 * keys.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class ThreadForCircleResultBean {
	
	@SerializedName("ItemList")
	public List<ThreadInfoBean> itemList;
	@SerializedName("TotCount")
	public Integer totCount;

}
