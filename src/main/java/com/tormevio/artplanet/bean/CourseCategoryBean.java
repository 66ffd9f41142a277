/*
 * Holds one course category that Gson fills from the JSON keys named in the SerializedName
 * annotations, and lets it pass between Android components as a Parcelable. The Parcel constructor
 * must read the seven fields in the same order that writeToParcel writes them, and CREATOR
 * rebuilds each instance through that constructor.
 */
package com.tormevio.artplanet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CourseCategoryBean implements Parcelable {

    /**
     * CategoryId : string
     * CategoryName : string
     * CategoryCover : string
     * FullCategoryCover : string
     * SequenceNumber : 0
     * StrCreateTime : string
     * IsShow : 0
     */
    @SerializedName("CategoryId")
    public String categoryId;
    @SerializedName("CategoryName")
    public String categoryName;
    @SerializedName("CategoryCover")
    public String categoryCover;
    @SerializedName("FullCategoryCover")
    public String fullCategoryCover;
    @SerializedName("SequenceNumber")
    public Integer sequenceNumber;
    @SerializedName("StrCreateTime")
    public String strCreateTime;
    @SerializedName("IsShow")
    public Integer isShow;

    public CourseCategoryBean() {
    }

    public CourseCategoryBean(Parcel in) {
        // A null Parcel gives an instance whose fields all stay null, the same as the no-argument
        // constructor.
        if(in == null){
            return;
        }

        categoryId = in.readString();
        categoryName = in.readString();
        categoryCover = in.readString();
        fullCategoryCover = in.readString();
        // Reads the presence byte that writeToParcel put first: 0 means the value was null and no
        // int follows.
        if (in.readByte() == 0) {
            sequenceNumber = null;
        } else {
            sequenceNumber = in.readInt();
        }
        strCreateTime = in.readString();
        if (in.readByte() == 0) {
            isShow = null;
        } else {
            isShow = in.readInt();
        }
    }

    public static final Creator<CourseCategoryBean> CREATOR = new Creator<CourseCategoryBean>() {
        @Override
        public CourseCategoryBean createFromParcel(Parcel in) {
            return new CourseCategoryBean(in);
        }

        @Override
        public CourseCategoryBean[] newArray(int size) {
            return new CourseCategoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(categoryCover);
        dest.writeString(fullCategoryCover);
        // A nullable Integer is written as a flag byte and then the int, so 7 becomes byte 1 then
        // int 7, while null is only byte 0; reordering these writes breaks the reads in the
        // constructor.
        if (sequenceNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sequenceNumber);
        }
        dest.writeString(strCreateTime);
        if (isShow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isShow);
        }
    }
}
