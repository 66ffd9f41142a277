/*
 * Gson fills the two fields from the PhotoId and PhotoUrl keys, and Lombok's @Data adds the
 * accessors and equality.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * A preset avatar; its id is what gets sent when the user picks it.
 */
@Data
public class SystemAvatarBean {

    @SerializedName("PhotoId")
    public String photoId;
    @SerializedName("PhotoUrl")
    public String photoUrl;
}
