/*
 * Holds an order id and its pay result, mapped by Gson to capitalized JSON keys.
 */
package com.tormevio.artplanet.payment;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class OrderPayBean {
    @SerializedName("OrderId")
    public String orderId;

    @SerializedName("PayResult")
    public Object payResult;

}
