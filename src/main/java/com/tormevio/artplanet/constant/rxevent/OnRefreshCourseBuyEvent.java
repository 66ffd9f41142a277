package com.tormevio.artplanet.constant.rxevent;

/**
 * 购买课程后，更新课程列表
 */
public class OnRefreshCourseBuyEvent {
}
