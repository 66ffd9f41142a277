/*
 * Carries a logo URL and an enabled flag that Gson parses from JSON.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class HomeTakeBean {

    @SerializedName("LogoUrl")
    public String logoUrl;
    /**
     * The boxed Boolean is null when the key is absent, so a caller that unboxes it must check for
     * null first.
     */
    @SerializedName("IsEnabled")
    public Boolean isEnabled;
}
