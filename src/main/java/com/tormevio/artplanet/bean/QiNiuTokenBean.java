/*
 * Gson fills this token and domain pair from same-named JSON keys.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class QiNiuTokenBean {
	
	@SerializedName("token")
	public String token;
	@SerializedName("domain")
	public String domain;

}
