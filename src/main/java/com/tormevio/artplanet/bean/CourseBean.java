/*
 * Holds one course record that Gson fills from JSON through the @SerializedName keys, and carries
 * it between Android components as a Parcelable. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so the two must change together. Nullable numeric fields go
 * through the Parcel as a presence byte, then the value only when present. The Boolean flag uses a
 * three-state byte. Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.tormevio.artplanet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 数据 - 课程实体
 */
@Data
public class CourseBean implements Parcelable {
    @SerializedName("CourseId") public String  courseId;                     // 课程id
    @SerializedName("CourseNum") public String  courseNum;                    // 课程编号
    @SerializedName("CourseName") public String  courseName;                   // 课程名称
    @SerializedName("CourseNameDY") public String  courseTakeName;               // 课程名称
    @SerializedName("CategoryId") public String  categoryId;                   // 课程分类id
    @SerializedName("ImgCover") public String  imgCover;                      // 小封面图片
    @SerializedName("FullImgCover") public String  fullImgCover;                  // 封面图片(带全路径)
    @SerializedName("ImgTop") public String  imgTop;                        // 顶部图片
    @SerializedName("FullImgTop") public String  fullImgTop;                    // 顶部图片(带全路径)
    @SerializedName("Status") public Integer status;                       // 课程状态
    @SerializedName("Introduction") public String  introduction;                 // 课程简介
    @SerializedName("Description") public String  description;                  // 课程描述
    @SerializedName("Price") public Double  price;                        // 课程价格
    @SerializedName("SuitableStudents") public String  suitableStudents;             // 适用人群
    @SerializedName("LessonsNum") public Integer lessonsNum;                    // 课节数量
    @SerializedName("ClassHourNum") public Integer classHourNum;                 // 课时数量
    @SerializedName("IsBest") public Integer isBest;                          // 是否热门推荐
    @SerializedName("IsRecommend") public Integer isRecommend;                    // 是否大家都在学
    @SerializedName("BoxType") public Integer boxType;                        // 盒子类型
    @SerializedName("BoxTypeName") public String  boxTypeName;                    // 盒子类型名称
    @SerializedName("DeliveryCycleDays") public Integer deliveryCycleDays;           // 配送周期（天）
    @SerializedName("CreateTime") public String  createTime;
    @SerializedName("ActiveFlg") public Boolean activeFlg;                       // 是否启用状态
    @SerializedName("StrCreateTime") public String  strCreateTime;
    @SerializedName("StudentNum") public Integer studentNum;                     // 报名学生数
    /**
     * Each element is a Serializable CourseImageBean, so Parcel.writeList stores the elements as
     * serialized values rather than as Parcelables.
     */
    @SerializedName("DescImgList") public List<CourseImageBean> descImgList;   // 描述图片列表


    /**
     * No-argument constructor that leaves every field null, for callers that fill the object
     * afterwards.
     */
    public CourseBean() {
    }


    /**
     * Rebuilds an instance from a Parcel, reading values in the same sequence writeToParcel wrote
     * them; any added or reordered read shifts every later field.
     */
    @SuppressWarnings({
            "ConstantConditions"
    })
    public CourseBean(Parcel in) {
        // A null Parcel gives an object with all fields null instead of throwing.
        if (in == null) {
            return;
        }
        this.courseId = in.readString();
        this.courseNum = in.readString();
        this.courseName = in.readString();
        this.courseTakeName = in.readString();
        this.categoryId = in.readString();
        this.imgCover = in.readString();
        this.fullImgCover = in.readString();
        this.imgTop = in.readString();
        this.fullImgTop = in.readString();
        // A 0 byte marks a null Integer and nothing more is read; any other byte means an int
        // follows. For example, status 3 was written as byte 1 then int 3.
        if (in.readByte() == 0) {
            this.status = null;
        } else {
            this.status = in.readInt();
        }
        this.introduction = in.readString();
        this.description = in.readString();
        // Same presence scheme as status, but a double follows the flag byte.
        if (in.readByte() == 0) {
            this.price = null;
        } else {
            this.price = in.readDouble();
        }
        this.suitableStudents = in.readString();
        if (in.readByte() == 0) {
            this.lessonsNum = null;
        } else {
            this.lessonsNum = in.readInt();
        }
        if (in.readByte() == 0) {
            this.classHourNum = null;
        } else {
            this.classHourNum = in.readInt();
        }
        if (in.readByte() == 0) {
            this.isBest = null;
        } else {
            this.isBest = in.readInt();
        }
        if (in.readByte() == 0) {
            this.isRecommend = null;
        } else {
            this.isRecommend = in.readInt();
        }
        if (in.readByte() == 0) {
            this.boxType = null;
        } else {
            this.boxType = in.readInt();
        }
        this.boxTypeName = in.readString();
        if (in.readByte() == 0) {
            this.deliveryCycleDays = null;
        } else {
            this.deliveryCycleDays = in.readInt();
        }
        this.createTime = in.readString();
        // The flag byte encodes three states: 0 is null, 1 is true, and any other value (2 from
        // writeToParcel) is false.
        byte tmpActiveFlg = in.readByte();
        this.activeFlg = tmpActiveFlg == 0 ? null : tmpActiveFlg == 1;
        this.strCreateTime = in.readString();
        if (in.readByte() == 0) {
            this.studentNum = null;
        } else {
            this.studentNum = in.readInt();
        }
        // The class loader of CourseImageBean is passed so the serialized list elements can be
        // resolved. A null list written by writeList reads back as null.
        this.descImgList = in.readArrayList(CourseImageBean.class.getClassLoader());
    }


    /**
     * The Parcelable framework looks up this public static CREATOR field to rebuild instances and
     * arrays of this type.
     */
    public static final Creator<CourseBean> CREATOR = new Creator<CourseBean>() {
        @Override
        public CourseBean createFromParcel(Parcel in) {
            return new CourseBean(in);
        }


        @Override
        public CourseBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CourseBean[size];
        }
    };


    @SuppressWarnings({
            "StringBufferReplaceableByString", "ConstantConditions"
    })
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseId);
        dest.writeString(this.courseNum);
        dest.writeString(this.courseName);
        dest.writeString(this.courseTakeName);
        dest.writeString(this.categoryId);
        dest.writeString(this.imgCover);
        dest.writeString(this.fullImgCover);
        dest.writeString(this.imgTop);
        dest.writeString(this.fullImgTop);
        // Writes a 0 byte alone for null, or a 1 byte followed by the int, which is what the
        // constructor's presence check reads.
        if (this.status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.status);
        }
        dest.writeString(this.introduction);
        dest.writeString(this.description);
        // Same presence scheme with a double payload; price 9.5 becomes byte 1 followed by double
        // 9.5.
        if (this.price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.price);
        }
        dest.writeString(this.suitableStudents);
        if (this.lessonsNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.lessonsNum);
        }
        if (this.classHourNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.classHourNum);
        }
        if (this.isBest == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isBest);
        }
        if (this.isRecommend == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isRecommend);
        }
        if (this.boxType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.boxType);
        }
        dest.writeString(this.boxTypeName);
        if (this.deliveryCycleDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.deliveryCycleDays);
        }
        dest.writeString(this.createTime);
        // Maps null to 0, true to 1 and false to 2, matching the three-state read in the
        // constructor.
        dest.writeByte((byte) (this.activeFlg == null ? 0 : this.activeFlg ? 1 : 2));
        dest.writeString(this.strCreateTime);
        if (this.studentNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.studentNum);
        }
        // Written last, so the constructor's readArrayList must stay the final read.
        dest.writeList(this.descImgList);
    }


    @Override
    public int describeContents() {
        // Returns 0 to report that the parcel holds no special objects such as file descriptors.
        return 0;
    }


    @Data
    public static class CourseImageBean implements Serializable {
        @SerializedName("url") public String url;// 图片地址
    }
}
