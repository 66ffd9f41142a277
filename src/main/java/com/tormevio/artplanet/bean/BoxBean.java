/*
 * Holds one box record as delivered in JSON, with its order, course, cost, shipping and receipt
 * details. Gson fills each field from the PascalCase key named in its annotation, and Lombok
 * generates the accessors, toString, equals and hashCode. Costs, status and the exchange flag use
 * wrapper types, so a key missing from the JSON leaves that field null rather than zero.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's equals and hashCode compare every field, so two separate records holding the same
 * values compare equal. The fields are also public, so callers can read or write them directly
 * without the generated setters. Dates and times are kept as raw strings and nothing here parses
 * them, so any format checks fall to the caller.
 */
@ToString
@Setter
@Getter
@EqualsAndHashCode
public class BoxBean {

    // 详细ID
    @SerializedName("DetailId")
    public String detailId;
    // 订单编号
    @SerializedName("OrderCode")
    public String orderCode;
    // 项目编号
    @SerializedName("ItemCode")
    public String itemCode;
    // 用户ID
    @SerializedName("UserId")
    public String userId;
    // 课程ID
    @SerializedName("CourseId")
    public String courseId;
    // 盒子ID
    @SerializedName("BoxId")
    public String boxId;
    // 盒子名称
    @SerializedName("BoxName")
    public String boxName;
    // 盒子材料费
    @SerializedName("CourseCost")
    public Double courseCost;
    // 盒子运费
    @SerializedName("TransportCost")
    public Double transportCost;
    // 盒子状态
    @SerializedName("Status")
    public Integer status;
    // 盒子状态名称
    @SerializedName("StatusName")
    public String statusName;
    // 是否置换
    @SerializedName("IsExchange")
    public Integer isExchange;
    // 物流公司
    @SerializedName("ExpressCompanyNo")
    public String expressCompanyNo;
    // 物流公司名称
    @SerializedName("ExpressCompanyName")
    public String expressCompanyName;
    // 物流单号
    @SerializedName("ExpressNumber")
    public String expressNumber;
    // 收件地址
    @SerializedName("ReceiveAddress")
    public String receiveAddress;
    // 物流详细
    @SerializedName("LogisticsInfo")
    public String logisticsInfo;
    // 发货时间
    @SerializedName("DeliverTime")
    public String deliverTime;
    // 发货时间2
    @SerializedName("StrDeliverDate")
    public String strDeliverDate;
    // 发货时间3
    @SerializedName("StrDeliverTime")
    public String strDeliverTime;
    // 收货时间
    @SerializedName("ReceiptTime")
    public String receiptTime;
    // 收货时间2
    @SerializedName("StrReceiptTime")
    public String strReceiptTime;
    // 收货地址2
    @SerializedName("Address")
    public String address;
    // 课程名称
    @SerializedName("CourseName")
    public String courseName;
    // 课程简介
    @SerializedName("Introduction")
    public String introduction;
    // 课程图片
    @SerializedName("ImgCover")
    public String imgCover;
    // 图片全地址
    @SerializedName("FullImgCover")
    public String fullImgCover;

}
