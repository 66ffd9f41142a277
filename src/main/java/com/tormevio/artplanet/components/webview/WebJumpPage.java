/*
 * pageName values that WebOpenPageHelper.openPage compares against. Only web page, order detail,
 * course detail, thread detail and subscribe have a branch there, so the other four open nothing.
 */
package com.tormevio.artplanet.components.webview;

public class WebJumpPage {
    public static final String OPEN_CAR_INQUIRY = "CAR_INQUIRY";
    public static final String OPEN_NEWS_COMMENT = "CAR_COMMENT";
    public static final String OPEN_NEWS_PAGE = "CAR_NEWS";
    public static final String OPEN_SERIES_PAGE = "CAR_SERIES";
    public static final String OPEN_ORDER_DETAIL = "ORDER_DETAIL";
    public static final String OPEN_COURSE_DETAIL = "COURSE_DETAIL";
    public static final String OPEN_WEB_PAGE = "WEB_PAGE";
    public static final String OPEN_SUBSCRIBE = "SUBSCRIBE";
    public static final String OPEN_THREAD_DETAIL = "THREAD_DETAIL";
}
