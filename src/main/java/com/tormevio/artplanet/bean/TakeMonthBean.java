/*
 * Gson maps one subscription option from capitalized JSON keys, and the boxed number fields stay
 * null when their key is absent.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class TakeMonthBean {
	
	@SerializedName("SubscribeId")
	public String subscribeId;
	@SerializedName("NumMonth")
	public Integer numMonth;
	@SerializedName("Price")
	public Double price;
	@SerializedName("StrCreateTime")
	public String strCreateTime;

}
