/*
 * Builds and starts the course, lesson, banner, exchange-code and lesson-thread requests. Each
 * static method gets the web API from RetrofitUtils.getWebApi() and calls one of its methods with
 * a fixed action string first, then the caller's values. It then applies
 * RxHelper.observableIO2Main(context) and subscribes. No state is kept between calls, and no
 * method needs another to run first. Results and errors reach the MyObserver passed in, except in
 * saveLessonStudyDuration, which subscribes with empty handlers. Several methods share one API
 * method and differ only in the action or in fixed arguments, so a maintainer must check both the
 * action and the API method.
 */
package com.tormevio.artplanet.request;

import android.content.Context;

import com.tormevio.artplanet.bean.BannerBean;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.tormevio.artplanet.bean.CourseDetailResultBean;
import com.tormevio.artplanet.bean.CourseLessonsResultBean;
import com.tormevio.artplanet.bean.CourseResultBean;
import com.tormevio.artplanet.bean.ExchangeCodeBean;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.bean.LessonResultBean;
import com.tormevio.artplanet.bean.StudentGradeBean;
import com.tormevio.artplanet.bean.TakeMonthBean;
import com.tormevio.artplanet.bean.ThreadForCircleResultBean;
import com.tormevio.artplanet.bean.UserTakeSummaryBean;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.retrofit.RxHelper;

import java.util.List;

/**
 * Holds only static methods and no fields. Each call starts its own request and returns void, so
 * callers see the outcome only through the observer they pass.
 */
public class LibraryRequestUtils {


    /**
     * Sends the action "GetList" with the banner type. getStudentGradeList sends the same string
     * through a different API method, so the action string alone does not identify the request.
     */
    public static void loadLibraryBannerList(Context context, String bannerType, MyObserver<List<BannerBean>> subscriber) {
        RetrofitUtils.getWebApi().loadLibraryBannerList("GetList", bannerType)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * This uses the same API method as loadCourseCategoryList. Only the action differs:
     * "GetCourseCategory4" here and "GetCourseCategory" there. categoryType goes in the same slot
     * in both.
     */
    public static void loadHotCourseCategoryList(Context context, String categoryType, MyObserver<List<CourseCategoryBean>> subscriber) {
        RetrofitUtils.getWebApi().getHotCourseCategoryList("GetCourseCategory4", categoryType)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void loadCourseCategoryList(Context context, String categoryType, MyObserver<List<CourseCategoryBean>> subscriber) {
        RetrofitUtils.getWebApi().getHotCourseCategoryList("GetCourseCategory", categoryType)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Only a page size is sent, with no page index.
     */
    public static void loadHomeRecommendCourseList(Context context, int pageSize, MyObserver<List<CourseBean>> subscriber) {
        RetrofitUtils.getWebApi().getHomeRecommendCourseList("GetRecommendCourseByRandom", pageSize)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Fixes page 1 and size 6, and sends empty strings in the categoryId slot and the trailing
     * slot of getCourseList, so only categoryType varies between calls.
     */
    public static void loadRecommendCourseList(Context context, String categoryType, MyObserver<CourseResultBean> subscriber) {
        RetrofitUtils.getWebApi().getCourseList("GetRecommendCourses", 1, 6, "", categoryType, "")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Sends the same action as loadCourseListByCategory with the categoryId slot set to "". For
     * example, loadNewCourseList(ctx, 2, 10, "t", obs) sends the same arguments as
     * loadCourseListByCategory(ctx, 2, 10, "", "t", obs).
     */
    public static void loadNewCourseList(Context context, int pageIndex, int pageSize, String categoryType, MyObserver<CourseResultBean> subscriber) {
        RetrofitUtils.getWebApi().getCourseList("GetCoursesList", pageIndex, pageSize, "", categoryType, "")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * getCourseList receives pageIndex, pageSize, categoryId, categoryType, then an empty string
     * that every caller in this class fixes to "".
     */
    public static void loadCourseListByCategory(Context context, int pageIndex, int pageSize, String categoryId, String categoryType, MyObserver<CourseResultBean> subscriber) {
        RetrofitUtils.getWebApi().getCourseList("GetCoursesList", pageIndex, pageSize, categoryId, categoryType, "")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Unlike getCourseList, getMyCourseList takes a userId and no categoryId; categoryType goes
     * before userId.
     */
    public static void loadMyCourseList(Context context, int pageIndex, int pageSize, String categoryType, String userId, MyObserver<CourseResultBean> subscriber) {
        RetrofitUtils.getWebApi().getMyCourseList("GetMyCourses", pageIndex, pageSize, categoryType, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void loadMyTakeSummaryInfo(Context context, String userId, MyObserver<UserTakeSummaryBean> subscriber) {
        RetrofitUtils.getWebApi().getMyTakeSummaryMethod("GetCourseSummaryInfo", userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Pages like loadMyCourseList but sends no categoryType, and delivers the same
     * CourseResultBean type.
     */
    public static void loadMyTakeBoxList(Context context, int pageIndex, int pageSize, String userId, MyObserver<CourseResultBean> subscriber) {
        RetrofitUtils.getWebApi().getMyTakeBoxList("GetMyDYCourses", pageIndex, pageSize, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void getCourseDetail(Context context, String courseId, String userId, MyObserver<CourseDetailResultBean> subscriber) {
        RetrofitUtils.getWebApi().getCourseDetail("GetCourse", courseId, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Takes a raw MyObserver, so the result type is not checked at compile time. It shares the
     * "DoExchange" action with exchangeCourse, which calls a different API method with only the
     * first four values. This one also sends phone, region, cityName, areaName and address, in
     * that order.
     */
    public static void createExchangeTaskOrder(Context context, String exchangeCode, String studentName, String studentGrade, String userId, String userName,
                                               String phone, String region, String cityName, String areaName, String address, MyObserver subscriber) {
        RetrofitUtils.getWebApi().createExchangeTakeOrder("DoExchange", exchangeCode, studentName, studentGrade, userId, userName,
                phone, region, cityName, areaName, address)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Also a raw MyObserver, and no contact or address fields are sent.
     */
    public static void exchangeCourse(Context context, String exchangeCode, String studentName, String studentGrade, String userId, MyObserver subscriber) {
        RetrofitUtils.getWebApi().exchangeCourse("DoExchange", exchangeCode, studentName, studentGrade, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Fetches by courseId and userId with no paging. loadMyLessonListByCourse instead pages with
     * pageIndex and pageSize and adds categoryType.
     */
    public static void loadCourseLessonList(Context context, String courseId, String userId, MyObserver<CourseLessonsResultBean> subscriber) {
        RetrofitUtils.getWebApi().getCourseLessonList("GetCourseTimetable", courseId, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * 获取课程课时列表
     *
     * @param context
     * @param pageIndex
     * @param pageSize
     * @param courseId
     * @param categoryType
     * @param userId
     * @param subscriber
     */
    public static void loadMyLessonListByCourse(Context context, int pageIndex, int pageSize, String courseId, String categoryType, String userId, MyObserver<LessonResultBean> subscriber) {
        // Values follow the parameter order after the action, with categoryType between courseId
        // and userId.
        RetrofitUtils.getWebApi().getMyLessonList("GetMyLessons", pageIndex, pageSize, courseId, categoryType, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * 获取课时详情
     *
     * @param context
     * @param timeTableId
     * @param subscriber
     */
    public static void getLessonDetail(Context context, String timeTableId, String userId, MyObserver<LessonBean> subscriber) {
        // userId, which the Javadoc above leaves out, is sent after timeTableId.
        RetrofitUtils.getWebApi().getLessonDetail("GetLesson", timeTableId, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * subscribe() takes the result and any error and drops both. The caller gets neither, so a
     * failed duration save goes unnoticed here. videoTimer is sent as the string given.
     */
    public static void saveLessonStudyDuration(Context context, String timeTableId, String videoTimer, String userId) {
        // The Disposable returned by subscribe is not kept, so nothing can cancel the save once
        // started. Because an error consumer is given, even an empty one, RxJava does not treat a
        // failure as unhandled.
        RetrofitUtils.getWebApi().saveLessonStudyDuration("UpdateViewDuration", timeTableId, videoTimer, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(response -> { }, throwable -> { });
    }

    /**
     * 根据课时Id获取课时相关帖子
     *
     * @param context
     * @param pageIndex
     * @param pageSize
     * @param lessonId
     * @param userId
     * @param subscriber
     */
    public static void loadLessonThreadList(Context context, int pageIndex, int pageSize, String lessonId, String threadType, String userId, MyObserver<ThreadForCircleResultBean> subscriber) {
        // threadType is forwarded along with lessonId and userId, in that order.
        RetrofitUtils.getWebApi().loadLessonThreadList("GetLessonThreadList", pageIndex, pageSize, lessonId, threadType, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Sends "GetPrice" with no other argument. UserRequestUtils.getVipPriceList sends the same
     * action through another API method and gets a different bean type.
     */
    public static void getBoxTakeMonthList(Context context, MyObserver<List<TakeMonthBean>> subscriber) {
        RetrofitUtils.getWebApi().getTakeMonthList("GetPrice")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Takes no filter, so every call sends the same request.
     */
    public static void getStudentGradeList(Context context, MyObserver<List<StudentGradeBean>> subscriber) {
        RetrofitUtils.getWebApi().getStudentGradeList("GetList")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Sends only the code. The UserRequestUtils method of the same name also sends userId and goes
     * through a different API method and result type.
     */
    public static void getExchangeCodeInfo(Context context, String exchangeCode, MyObserver<ExchangeCodeBean> subscriber) {
        RetrofitUtils.getWebApi().getExchangeCodeInfo("GetExchange", exchangeCode)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }
}
