package com.tormevio.artplanet.bean;

/**
 * Codes are Strings, so compare with equals, not ==. Thread types and tabs reuse "1" to "3", so
 * context decides meaning.
 */
public class CircleEnumBean {
    /** 圈子表现型 1、商品 2、动态 3、问答*/
    // 商品
    public final static String THREAD_TYPE_PRODUCT = "1";
    // 动态
    public final static String THREAD_TYPE_DYNAMIC = "2";
    // 问答
    public final static String THREAD_TYPE_QUESTION = "3";

    /**
     * 主题列表tab 1、新的 2、推荐 3、关注 4、话题
     */
    // 新的
    public final static String CIRCLE_TAB_NEW = "1";
    // 推荐
    public final static String CIRCLE_TAB_RECOMMEND = "2";
    // 关注
    public final static String CIRCLE_TAB_FOCUS = "3";
    // 话题
    public final static String CIRCLE_TAB_TOPIC = "4";

}
