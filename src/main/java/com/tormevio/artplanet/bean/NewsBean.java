/*
 * Holds one news article as Gson reads it from JSON, with Lombok's @Data adding getters, setters,
 * equals, hashCode and toString.
 */
package com.tormevio.artplanet.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class NewsBean {
    @SerializedName("NewsId")
    public Integer newsId;
    @SerializedName("Title")
    public String title;
    @SerializedName("Author")
    public String author;
    @SerializedName("FullCoverImg")
    public String fullCoverImg;
    @SerializedName("ReadTimes")
    public Integer readTimes;
    @SerializedName("FormatContent")
    public String formatContent;
    @SerializedName("IsRecommend")
    public Integer isRecommend;
    /**
     * Kept as the text the server sends; no date parsing happens here.
     */
    @SerializedName("StrCreateTime")
    public String strCreateTime;
    @SerializedName("LinkUrl")
    public String linkUrl;//外部地址
}
