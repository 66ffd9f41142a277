/*
 * Holds one order record as read from or written to JSON with Gson, with each field bound to a
 * PascalCase key through its SerializedName annotation. Besides the order and payment figures, it
 * carries the receiver's contact and address, the course's name and cover images, and the
 * student's name and photo, all in one flat object. Every field is a boxed type or a String, so a
 * key missing from the JSON leaves its field null rather than zero or false.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, and the
 * fields are also public, so code can read or set them directly. No arithmetic happens here: the
 * order, coupon and payment amounts are kept exactly as received, and the Str-prefixed times stay
 * unparsed strings.
 */
@Data
public class OrderBean {
    /** 订单ID */
    @SerializedName("OrderId")
    public String orderId;
    /** 订单号 */
    @SerializedName("OrderCode")
    public String orderCode;
    /** 用户ID */
    @SerializedName("UserId")
    public String userId;
    /** 课程ID */
    @SerializedName("CourseId")
    public String courseId;
    /** 起始月份 */
    @SerializedName("StartMonth")
    public Integer startMonth;
    /** 开课月数 */
    @SerializedName("NumMonths")
    public Integer numMonths;
    /** 课程费 */
    @SerializedName("CourseCost")
    public Double courseCost;
    /** 运输费用/快递费 */
    @SerializedName("TransportCost")
    public Double transportCost;
    /** 订单金额 */
    @SerializedName("TotAmt")
    public Double totAmt;
    /** 优惠券金额 */
    @SerializedName("CouponAmt")
    public Double couponAmt;
    /** 付款方式 */
    @SerializedName("PaymentType")
    public Integer paymentType;
    /** 付款方式名 */
    @SerializedName("PaymentTypeName")
    public String paymentTypeName;
    /** 付款金额 */
    @SerializedName("PaymentAmt")
    public Double paymentAmt;
    /** 付款编号 */
    @SerializedName("PaymentNo")
    public String paymentNo;
    /** 状态 */
    @SerializedName("Status")
    public Integer status;
    /** 留言 */
    @SerializedName("LeavingMessage")
    public String leavingMessage;
    /** 有效标识 */
    @SerializedName("ActiveFlg")
    public Boolean activeFlg;
    /** 订单时间 */
    @SerializedName("StrOrderTime")
    public String strOrderTime;
    /** 付款时间（支付） */
    @SerializedName("StrPaymentTime")
    public String strPaymentTime;
    /** 生成时间 */
    @SerializedName("StrCreateTime")
    public String strCreateTime;
    /** 收件人 */
    @SerializedName("Receiver")
    public String receiver;
    /** 联系电话 */
    @SerializedName("PhoneNumber")
    public String phoneNumber;
    /** 收货地址 */
    @SerializedName("ReceiveAddress")
    public String receiveAddress;
    /** 课程名 */
    @SerializedName("CourseName")
    public String courseName;
    /** 课程介绍 */
    @SerializedName("Introduction")
    public String introduction;
    /** 封面图 */
    @SerializedName("ImgCover")
    public String imgCover;
    /** 完整封面图 */
    @SerializedName("FullImgCover")
    public String fullImgCover;
    /** 学生ID */
    @SerializedName("StuId")
    public String stuId;
    /** 学生姓名 */
    @SerializedName("StuName")
    public String stuName;
    /** 学生照片 */
    @SerializedName("ImgPhoto")
    public String imgPhoto;
    /** 完整学生照片 */
    @SerializedName("FullImgPhoto")
    public String fullImgPhoto;

}
