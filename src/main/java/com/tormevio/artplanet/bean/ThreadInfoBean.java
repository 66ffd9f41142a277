/*
 * Holds one thread record that Gson fills from the JSON keys named in @SerializedName, with Lombok
 * @Data generating accessors, equals, hashCode and toString. It also implements Parcelable so the
 * record can pass between Android components. writeToParcel writes every field in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Nullable boxed numbers and booleans carry a marker byte so that null survives the round trip.
 */
package com.tormevio.artplanet.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class ThreadInfoBean implements Parcelable {

    @SerializedName("ThreadId")
    public String threadId;
    @SerializedName("StuId")
    public String stuId;
    @SerializedName("ThreadType")
    public Integer threadType;
    @SerializedName("Title")
    public String title;
    @SerializedName("DetailsList")
    public List<DetailsListBean> detailsList;
    @SerializedName("StrCreateTime")
    public String strCreateTime;
    @SerializedName("ShortCreateTime")
    public String shortCreateTime;
    @SerializedName("ReadTimes")
    public Integer readTimes;
    @SerializedName("PraiseNum")
    public Integer praiseNum;
    @SerializedName("PostNum")
    public Integer postNum;
    @SerializedName("StuName")
    public String stuName;
    @SerializedName("ImgPhoto")
    public String imgPhoto;
    @SerializedName("Sex")
    public Integer sex;
    @SerializedName("FullImgPhoto")
    public String fullImgPhoto;
    @SerializedName("IsLike")
    public Integer isLike;
    @SerializedName("IsFollow")
    public Integer isFollow;
    @SerializedName("IsRecommend")
    public Boolean isRecommend;
    @SerializedName("IsExistVideo")
    public Boolean isExistVideo;
    @SerializedName("ThreadCover")
    public String threadCover;
    @SerializedName("ThreadCoverList")
    public List<?> threadCoverList;
    @SerializedName("CourseId")
    public String courseId;
    @SerializedName("LessonId")
    public String lessonId;
    @SerializedName("LessonName")
    public String lessonName;
    @SerializedName("SubjectId")
    public String subjectId;
    @SerializedName("SubjectName")
    public String subjectName;
    @SerializedName("ShareLink")
    public String shareLink;

    /**
     * Empty constructor for building an instance in code and then filling its public fields; Gson
     * can also use it to create an instance before setting fields.
     */
    public ThreadInfoBean() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding, removing or moving a
     * field in one method but not the other misaligns every later read.
     */
    protected ThreadInfoBean(Parcel in) {
        threadId = in.readString();
        stuId = in.readString();
        // A 0 byte means the Integer was null and nothing follows it, while any other byte means
        // an int follows; a threadType of 3 arrives as byte 1 and then int 3.
        if (in.readByte() == 0) {
            threadType = null;
        } else {
            threadType = in.readInt();
        }
        title = in.readString();
        // Each element is rebuilt through DetailsListBean.CREATOR, which matches the
        // writeTypedList call in writeToParcel.
        detailsList = in.createTypedArrayList(DetailsListBean.CREATOR);
        strCreateTime = in.readString();
        shortCreateTime = in.readString();
        if (in.readByte() == 0) {
            readTimes = null;
        } else {
            readTimes = in.readInt();
        }
        if (in.readByte() == 0) {
            praiseNum = null;
        } else {
            praiseNum = in.readInt();
        }
        if (in.readByte() == 0) {
            postNum = null;
        } else {
            postNum = in.readInt();
        }
        stuName = in.readString();
        imgPhoto = in.readString();
        if (in.readByte() == 0) {
            sex = null;
        } else {
            sex = in.readInt();
        }
        fullImgPhoto = in.readString();
        if (in.readByte() == 0) {
            isLike = null;
        } else {
            isLike = in.readInt();
        }
        if (in.readByte() == 0) {
            isFollow = null;
        } else {
            isFollow = in.readInt();
        }
        // Booleans use a three-state byte: 0 for null, 1 for true and 2 for false, so after the
        // null check a comparison with 1 turns a stored 2 into false.
        byte tmpIsRecommend = in.readByte();
        isRecommend = tmpIsRecommend == 0 ? null : tmpIsRecommend == 1;
        byte tmpIsExistVideo = in.readByte();
        isExistVideo = tmpIsExistVideo == 0 ? null : tmpIsExistVideo == 1;
        threadCover = in.readString();
        // Elements are rebuilt with this class's loader, which matches writeList, so the list may
        // hold only values that Parcel can write generically.
        threadCoverList = in.readArrayList(ThreadInfoBean.class.getClassLoader());
        courseId = in.readString();
        lessonId = in.readString();
        lessonName = in.readString();
        subjectId = in.readString();
        subjectName = in.readString();
        shareLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(threadId);
        dest.writeString(stuId);
        // The marker byte comes first so the reader knows whether to read an int for this field.
        if (threadType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(threadType);
        }
        dest.writeString(title);
        dest.writeTypedList(detailsList);
        dest.writeString(strCreateTime);
        dest.writeString(shortCreateTime);
        if (readTimes == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(readTimes);
        }
        if (praiseNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(praiseNum);
        }
        if (postNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(postNum);
        }
        dest.writeString(stuName);
        dest.writeString(imgPhoto);
        if (sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sex);
        }
        dest.writeString(fullImgPhoto);
        if (isLike == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isLike);
        }
        if (isFollow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isFollow);
        }
        // Writes null as 0, true as 1 and false as 2, which the Parcel constructor decodes in the
        // same way.
        dest.writeByte((byte) (isRecommend == null ? 0 : isRecommend ? 1 : 2));
        dest.writeByte((byte) (isExistVideo == null ? 0 : isExistVideo ? 1 : 2));
        dest.writeString(threadCover);
        dest.writeList(threadCoverList);
        dest.writeString(courseId);
        dest.writeString(lessonId);
        dest.writeString(lessonName);
        dest.writeString(subjectId);
        dest.writeString(subjectName);
        dest.writeString(shareLink);
    }

    /**
     * Returns 0, meaning the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and newArray supplies correctly
     * typed arrays when a parcel holds several of them.
     */
    public static final Creator<ThreadInfoBean> CREATOR = new Creator<ThreadInfoBean>() {
        @Override
        public ThreadInfoBean createFromParcel(Parcel in) {
            return new ThreadInfoBean(in);
        }

        @Override
        public ThreadInfoBean[] newArray(int size) {
            return new ThreadInfoBean[size];
        }
    };
}
