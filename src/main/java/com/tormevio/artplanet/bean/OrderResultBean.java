/*
 * Wraps a list of orders and a total order count, each bound to its JSON key by Gson.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class OrderResultBean {
    @SerializedName("ItemList")
    public List<OrderBean> itemList; // 订单列表
    @SerializedName("TotCount")
    public Integer totCount; // 订单总数
}
