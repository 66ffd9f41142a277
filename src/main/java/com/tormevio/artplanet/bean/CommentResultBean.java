/*
 * Holds one page of comments as Gson reads it: ItemList fills the list and TotCount the count,
 * with Lombok adding the accessors.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class CommentResultBean {

    @SerializedName("ItemList")
    public List<CommentBean> itemList;
    @SerializedName("TotCount")
    public Integer totCount;
}
