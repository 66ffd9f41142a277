/*
 * Holds the fields of a push message, which Gson fills from the JSON keys named in each
 * annotation, and flattens them into an Android Parcel so the object can be handed between
 * components. writeToParcel, the Parcel constructor behind CREATOR and readFromParcel all walk the
 * same five fields in the same order.
 */
package com.tormevio.artplanet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushDataBean implements Parcelable{

    /**
     * newsType : string
     * isVideo : true
     * title : string
     * id : string
     * newsUrl : string
     */

    @SerializedName("newsType")
    public String newsType;
    @SerializedName("isVideo")
    public boolean isVideo;
    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public String id;
    @SerializedName("newsUrl")
    public String newsUrl;

    /**
     * Android looks up this static field by name to rebuild instances, and createFromParcel hands
     * the work to the Parcel constructor.
     */
    public static final Creator<PushDataBean> CREATOR = new Creator<PushDataBean>() {
        @Override
        public PushDataBean createFromParcel(Parcel source) {
            return new PushDataBean(source);
        }

        @Override
        public PushDataBean[] newArray(int size) {
            return new PushDataBean[size];
        }
    };

    public PushDataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.newsType);
        // The flag goes out as one byte, 1 for true and 0 for false, and both readers turn any
        // non-zero byte back into true.
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.newsUrl);
    }

    /**
     * Reads must match the write order: string, byte, then three strings. Reordering any field
     * would shift every later value.
     */
    public void readFromParcel(Parcel source) {
        this.newsType = source.readString();
        this.isVideo = source.readByte() != 0;
        this.title = source.readString();
        this.id = source.readString();
        this.newsUrl = source.readString();
    }

    protected PushDataBean(Parcel in) {
        this.newsType = in.readString();
        this.isVideo = in.readByte() != 0;
        this.title = in.readString();
        this.id = in.readString();
        this.newsUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
