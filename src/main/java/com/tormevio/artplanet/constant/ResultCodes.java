/*
 * Mirrors most names in RequestCodes with separate int values, so no result code shares a number
 * with a request code. Values 114 to 116 follow the 111 to 113 group, and each 1000-range request
 * code N pairs with N plus 1000 here. All sixteen values are distinct.
 */
package com.tormevio.artplanet.constant;

public class ResultCodes {
    public static final int UPDATE_USER_INFO_SUCCESS = 114;
    public static final int SELECT_BRAND = 115;
    public static final int SELECT_THEME = 116;
    public static final int CHOOSE_AUTO_BRAND = 2001;

    public static final int CHOOSE_LOCATION = 2002;

    public static final int INPUT_TITLE = 2003;
    public static final int INPUT_POST_CONTENT = 2004;
    public static final int INPUT_POST_IMAGE = 2005;
    public static final int INPUT_POST_VIDEO = 2006;

    public static final int CHOOSE_LIBRARY_CATEGORY = 2010;
    public static final int CHOOSE_LIBRARY_COURSE = 2011;
    public static final int CHOOSE_CIRCLE_TOPIC = 2012;
    public static final int CHOOSE_THREAD_SUBJECT = 2000;
    public static final int CHOOSE_ADDRESS_AREA = 2013;
    public static final int CHOOSE_LIBRARY_LESSON = 2014;
    public static final int REFRESH_LIBRARY_COURSE = 2015;
}
