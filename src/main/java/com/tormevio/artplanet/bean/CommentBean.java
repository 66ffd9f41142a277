/*
 * Holds one comment as Gson reads it from the server. Each field is filled from the capitalised
 * JSON key named in its SerializedName, and Lombok's @Data adds getters, setters, equals, hashCode
 * and toString.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * One comment of a post; ParentPostId names the comment it answers.
 */
@Data
public class CommentBean {

    @SerializedName("PostId")
    public String postId;
    @SerializedName("ThreadId")
    public String threadId;
    @SerializedName("StuId")
    public String stuId;
    @SerializedName("StuName")
    public String stuName;
    @SerializedName("ImgPhoto")
    public String imgPhoto;
    @SerializedName("FullImgPhoto")
    public String fullImgPhoto;
    @SerializedName("PostMessage")
    public String postMessage;
    @SerializedName("ParentPostId")
    public String parentPostId;
    /**
     * The creation time stays a String, and nothing here parses or checks its format.
     */
    @SerializedName("StrCreateTime")
    public String strCreateTime;
}
