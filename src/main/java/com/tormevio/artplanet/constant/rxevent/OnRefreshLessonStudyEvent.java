package com.tormevio.artplanet.constant.rxevent;

/**
 * 更新课程课程学习次数
 */
public class OnRefreshLessonStudyEvent {
}
