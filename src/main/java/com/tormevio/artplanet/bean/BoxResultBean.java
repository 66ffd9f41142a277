/*
 * Wraps a list of box records together with the total count sent alongside them; Gson leaves
 * either field null when its key is missing.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class BoxResultBean {

    @SerializedName("ItemList")
    public List<BoxBean> itemList;
    @SerializedName("TotCount")
    public Integer totCount;



}
