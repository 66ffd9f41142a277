/*
 * Names remote operations as string constants, mostly in upper camel case. Several constants hold
 * the same text: getLibraryBannerList and getStudentGradeList are both "GetList", syncPayStatus
 * and syncVipPayStatus are both "SyncPayStatus", and createOrder and createVipBuyOrder are both
 * "NewOrder". A search for such a value therefore finds more than one field. Editing one field's
 * value changes only the requests that use that field, not its twin.
 */
package com.tormevio.artplanet.constant;

public class Methods {
    //    获取七牛token
    public static final String getQiNiuToken = "uploadtoken";

    // 登录
    public static final String userLogin = "Login";
    // 发送验证码
    public static final String sendVerifyCode = "GetVerifyCode";

    // 获取用户信息
    public static final String getUserInfo = "GetItem";
    // 修改用户信息
    public static final String modifyUserInfo = "modifyUserInfo";
    //    文献列表的banner
    public static final String getLibraryBannerList = "GetList";
    //    文献类别
    public static final String getCourseCategory = "GetCourseCategory";
    //    热门文献类别
    public static final String getHotCourseCategory = "GetCourseCategory4";
    //    验证库邀请码
    public static final String getExchangeCodeInfo = "GetExchange";

    /**
     * Same value as the field name with an upper-case first letter, the usual pattern here.
     */
    public static final String getBoxList = "GetBoxList";

    public static final String getCoursesList = "GetCoursesList";
    //    文献详情课程基本信息
    public static final String getCourseDetail = "GetCourse";
    // 课程详情课程目录信息（简略）
    public static final String getCourseLessons = "GetCourseTimetable";
    // 获取默认图
    public static final String getDefaultPhotos = "GetDefaultPhotos";
    //获取指定城市良言
    public static final String getCity = "GetCity";

    public static final String getProvince = "GetProvince";

    public static final String getDistrict = "GetDistrict";
    //修改宝贝信息
    public static final String updateBabyInfo = "UpdateBabyInfo";
    public static final String updateBabyPhoto = "UpdateBabyPhoto";
    //获取独一拍选择列表
    public static final String getMyTakeList = "GetMyDYCourses";
    //获取挑选独一拍
    public static final String getHomeTakeLogo = "GetDYLogo";
    //获取独一拍价格
    public static final String getTakePriceList = "GetPrice";
    //    独一拍下单
    public static final String createOrderForDY = "NewOrderForDY";

    /**
     * Same "GetExchange" value as getExchangeCodeInfo; the two remain independent fields.
     */
    public static final String getVipExchangeCodeInfo = "GetExchange";

    /**
     * Same "GetPrice" value as getTakePriceList.
     */
    public static final String getVipPriceList = "GetPrice";

    public static final String exchangeCourse = "DoExchange";

    /**
     * Shares "DoExchange" with exchangeCourse just above.
     */
    public static final String exchangeUserVip = "DoExchange";

    public static final String getOrderDetail = "GetOrder";

    public static final String getOrderList = "GetOrderList";
    //   获取观看有多久
    public static final String getUserSummaryInfo = "GetSummaryInfo";
    //   同步独一拍的付款状态
    public static final String syncPayStatus = "SyncPayStatus";
    //    同步vip充值的付款状态
    public static final String syncVipPayStatus = "SyncPayStatus";
    //    独一拍的微信支付
    public static final String createOrder = "NewOrder";
    //    vip充值的微信支付
    public static final String createVipBuyOrder = "NewOrder";

    /**
     * Same "GetList" value as getLibraryBannerList.
     */
    public static final String getStudentGradeList = "GetList";

    public static final String getHomeRecommendCourses = "GetRecommendCourseByRandom";
    // 推荐课程
    public static final String getRecommendCourses = "GetRecommendCourses";

    public static final String getUserAddress = "GetAddress";
    //    获取主页推荐列表新闻列表
    public static final String loadHomeNewsList = "GetRecommendedList";

    public static final String getUnReadMessage = "GetUnReadMessage";

    public static final String getAllMessage = "GetAllMessage";

    public static final String readMessage = "Read";

    public static final String getMyTakeSummary = "GetCourseSummaryInfo";

    /**
     * Same "GetRecommendThreadList" value as loadHomeThreadList below.
     */
    public static final String getRecommendThreadList = "GetRecommendThreadList";
    //    搜索内容获取列表
    public static final String loadHomeThreadList = "GetRecommendThreadList";

    public static final String getThreadSubjectList = "GetThreadSubjectList";

    public static final String createThread = "SaveThread";

    public static final String getThreadList = "GetThreadList";

    public static final String getSubjectThreadList = "GetSubjectThreadList";

    public static final String getSubjectInfo = "GetSubjectInfo";

    public static final String getMyLessons = "GetMyLessons";


    /**
     * AddLike and CancelLike are separate values, unlike the shared pay-status pair.
     */
    public static final String addLikeThread = "AddLike";

    public static final String cancelLikeThread = "CancelLike";

    public static final String updateStudyDuration = "UpdateViewDuration";

    public static final String getThreadInfo = "GetThreadInfo";

    public static final String getCommentList = "GetCommentList";

    public static final String submitComment = "SubmitComment";

    /**
     * Follow and UnFollow are separate values for the two directions.
     */
    public static final String followUser = "Follow";

    public static final String unFollowUser = "UnFollow";

    public static final String getFollowThreadList = "GetFollowThreadList";

    public static final String getUserCouponList = "GetUserCouponList";

    // 获取课程的明细表
    public static final String getLessonInfo = "GetLesson";

    public static final String getLessonThreadList = "GetLessonThreadList";

    /**
     * The value is "GetMyCourses", distinct from getMyLessons ("GetMyLessons") and getMyTakeList
     * ("GetMyDYCourses").
     */
    public static final String getMyCogurseList = "GetMyCourses";

    /**
     * Follows the upper-camel pattern of most values here.
     */
    public static final String getNewVersion = "GetNewVersion";
    /**
     * Lower-case start, like uploadtoken and modifyUserInfo.
     */
    public static final String loadAdslotInfo = "loadAdslotInfo";

}
