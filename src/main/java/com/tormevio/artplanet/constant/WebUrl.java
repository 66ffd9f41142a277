/*
 * Builds absolute https URLs from two host methods: getDomain feeds the API and image URLs, and
 * getServiceUrl feeds the app page URLs under app/. Both return the same string, yet changing
 * either one affects only its own group, and getSharePath is a fixed literal that neither touches.
 * Page URLs append ids by plain concatenation with no encoding, so a null id becomes the text
 * "null".
 */
package com.tormevio.artplanet.constant;

import android.text.TextUtils;

public class WebUrl {
    /**
     * 获得普通服务的访问URL
     */
    public static String getProtocolApiUrl(boolean fresh, boolean endLine) {
        String url = "https://" + getDomain();
        if (endLine) {
            url += "/";
        }
        return url;
    }

    /**
     * 获得普通服务的访问URL
     */
    public static String getProtocolApiUrl() {
        // Always ends in "/", the same as the two-argument form with endLine true, so relative
        // paths can be appended directly.
        return "https://" + getDomain() + "/";
    }

    /**
     * 获得服务的访问URL
     */
    public static String getProtocolServiceUrl() {
        return "https://" + getServiceUrl() + "/";
    }

    public static String getApiUrl() {
        return getProtocolApiUrl();
    }

    public static String getUserFaceUrl(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http")) {
            return getProtocolApiUrl(false, false) + imgUrl;
        }
        return imgUrl;
    }

    /**
     * Applies the same rule as getUserFaceUrl, to general images.
     */
    public static String getImgUrl(String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.contains("http")) {
            return getProtocolApiUrl(false, false) + imgUrl;
        }
        return imgUrl;
    }

    public static String getAboutUsUrl() {
        return getProtocolServiceUrl() + "app/aboutus";
    }

    public static String getLicenceUrl() {
        return getProtocolServiceUrl() + "app/agreement";
    }

    public static String getPolicyUrl() {
        return getProtocolServiceUrl() + "app/privacy";
    }

    public static String getHotlineUrl() {
        return getProtocolServiceUrl() + "app/CustomerService";
    }

    public static String getExchangeAboutUrl() {
        return getProtocolServiceUrl() + "app/help/getvideo";
    }

    public static String getStudentPointUrl(String stuId) {
        return getProtocolServiceUrl() + "app/points/" + stuId;
    }

    public static String getStudentCouponUrl(String stuId) {
        return getProtocolServiceUrl() + "app/couponlist/" + stuId;
    }

    public static String getStudentCircleUrl(String stuId) {
        return getProtocolServiceUrl() + "app/user/publish/" + stuId;
    }

    public static String getMyBoxListUrl(String stuId) {
        return getProtocolServiceUrl() + "app/order/" + stuId;
    }

    public static String getMyOrderListUrl(String stuId) {
        return getProtocolServiceUrl() + "app/neworder/" + stuId;
    }

    public static String getOrdreDeliveryUrl(String detailId) {
        return getProtocolServiceUrl() + "app/delivery/" + detailId;
    }


    public static String getStudentRecord(String stuId) {
        return getProtocolServiceUrl() + "app/stu/works_" + stuId;
    }

    /**
     * Joins both ids with an underscore: stuId 12 and courseId 34 give the service base followed
     * by app/course/12_34.
     */
    public static String getCourseLinkUrl(String stuId, String courseId) {
        return getProtocolServiceUrl() + "app/course/" + stuId + "_" + courseId;
    }

    public static String getProductTakeUrl() {
        return getProtocolServiceUrl() + "app/subscribe";
    }

    public static String getStudentCancelUrl(String stuId) {
        return getProtocolServiceUrl() + "app/close/" + stuId;
    }

    public static String getVipQuanyiUrl() {
        return getProtocolServiceUrl() + "app/MemberRights";
    }

    public static String getVipAgreementUrl() {
        return getProtocolServiceUrl() + "app/MemberAgreement";
    }

    public static String getVipBuyRecordUrl(String stuId) {
        return getProtocolServiceUrl() + "app/MemberOpenRecord/" + stuId;
    }

    public static String getHomeNmewsListUrl() {
        return getProtocolServiceUrl() + "app/news";
    }

    public static String getSharePath() {
        return "https://www.drawing-app.example/app";
    }

    public static String getServiceUrl() {
        return "portal.drawing-app.example";
    }

    public static String getDomain() {
        return "portal.drawing-app.example";
    }
}
