/*
 * Gson maps a JSON reply into a list of messages plus a total count, and reads each message's
 * fields by the capitalised keys in the SerializedName annotations. The int constants at the end
 * name the known values of a message's MessageType field.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class MessageResultBean {
    @SerializedName("ItemList")
    public List<MessageBean> itemList;
    @SerializedName("TotCount")
    public Integer totCount;
    /**
     * Static nested, so Gson can build each message without an outer instance.
     */
    @Data
    public static class MessageBean {
        @SerializedName("MessageId")
        public String messageId;
        @SerializedName("UserId")
        public String userId;//学员用户
        /**
         * Meant to match the reminder constants below; Integer, so a missing key leaves null
         * instead of 0.
         */
        @SerializedName("MessageType")
        public Integer messageType;//消息类型
        @SerializedName("BizId")
        public String bizId;
        @SerializedName("Message")
        public String message;//消息内容
        @SerializedName("IsRead")
        public Integer isRead;//是否已阅
        @SerializedName("StuName")
        public String stuName;
        @SerializedName("StrReadTime")
        public String strReadTime;//查阅时间
        @SerializedName("StrCreateTime")
        public String strCreateTime;//创建时间
        @SerializedName("LinkUrl")
        public String linkUrl;//外部地址
    }

    /**
     * Values 1 to 6 that messageType may carry; nothing here checks that a received value falls in
     * this set.
     */
    public static final int PaymentSuccessReminder = 1;//支付成功提醒
    public static final int PaymentFailureReminder = 2;//支付失败提醒
    public static final int DeliveryReminder = 3;//配送提醒
    public static final int ExchangeSuccessReminder = 4;//兑换成功提醒
    public static final int VIPPaymentSuccessReminder = 5;//VIP支付成功提醒
    public static final int VIPPaymentFailureReminder = 6;//VIP支付失败提醒
}
