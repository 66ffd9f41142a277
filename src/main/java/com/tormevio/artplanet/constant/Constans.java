/*
 * Shared numeric and string constants; the two category types are the strings "0" and "1".
 */
package com.tormevio.artplanet.constant;

public class Constans {
    //超时时间
    public static final int DEFAULT_TIME = 20;

    public static final float LIBRARY_IMG_SCALE = 0.0f;

    public static final String CATEGORY_TYPE_BOX = "0";
    public static final String CATEGORY_TYPE_VIDEO = "1";
}
