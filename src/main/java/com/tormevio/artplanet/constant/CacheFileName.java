/*
 * String constants naming cached data sets, plus the DEF default sign. Each of the four data-set
 * values equals its field name.
 */
package com.tormevio.artplanet.constant;

public class CacheFileName {
    //默认的标记
    public static final String DEFAULT_SIGN = "DEF";

    //展品类型
    public static final String LIBRARY_CATEGORY = "LIBRARY_CATEGORY";
    //热门展品类型
    public static final String LIBRARY_HOT_CATEGORY = "LIBRARY_HOT_CATEGORY";
    //品牌字母
    public static final String BRAND_WITH_LETTER = "BRAND_WITH_LETTER";
    //主界面菜单
    public static final String MAIN_MENU = "MAIN_MENU";

}
