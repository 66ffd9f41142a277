/*
 * Gson maps each field to the lowercase key given in its SerializedName, so renaming a Java field
 * leaves the JSON keys unchanged. Lombok adds the accessors.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * One uploaded media item of a new post, under the keys the server returns in DetailsListBean.
 */
@Data
public class PostSendData {

    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public String value;
    @SerializedName("desc")
    public String desc;
}
