/*
 * Describes one detail item, with type, value, file and thumbnail strings plus an optional width
 * and height, which Gson fills and which passes between Android components as a Parcelable. The
 * Parcel constructor reads the fields in exactly the order that writeToParcel writes them, and
 * CREATOR calls that constructor.
 */
package com.tormevio.artplanet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class DetailsListBean implements Parcelable {

    /**
     * type : video/image
     * value : string
     * FullFileUrl : string
     * thumbImgPic : string
     * desc : string
     */

    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public String value;
    @SerializedName("FullFileUrl")
    public String fullFileUrl;
    @SerializedName("thumbImgPic")
    public String thumbImgPic;
    @SerializedName("desc")
    public String desc;
    /**
     * Width and height are boxed so that a missing key stays null, which the parcel code keeps
     * apart from 0.
     */
    @SerializedName("width")
    public Integer width;
    @SerializedName("height")
    public Integer height;

    public DetailsListBean() {
    }

    protected DetailsListBean(Parcel in) {
        type = in.readString();
        value = in.readString();
        fullFileUrl = in.readString();
        thumbImgPic = in.readString();
        desc = in.readString();
        // Flag byte 0 means null was written and no int follows; any other value means an int
        // comes next.
        if (in.readByte() == 0) {
            width = null;
        } else {
            width = in.readInt();
        }
        if (in.readByte() == 0) {
            height = null;
        } else {
            height = in.readInt();
        }
    }

    public static final Creator<DetailsListBean> CREATOR = new Creator<DetailsListBean>() {
        @Override
        public DetailsListBean createFromParcel(Parcel in) {
            return new DetailsListBean(in);
        }

        @Override
        public DetailsListBean[] newArray(int size) {
            return new DetailsListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(value);
        dest.writeString(fullFileUrl);
        dest.writeString(thumbImgPic);
        dest.writeString(desc);
        // Each optional size writes a flag and then its value, so a width of 640 and a null height
        // give 1, 640, 0.
        if (width == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(width);
        }
        if (height == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(height);
        }
    }
}
