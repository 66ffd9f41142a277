/*
 * Declares a Retrofit service in which each method maps to one HTTP GET on a relative .ashx path,
 * and every argument is sent as a URL query parameter under the name in its @Query annotation.
 * Several operations share one path, and the caller-supplied method argument chooses the operation
 * on that path. Two methods with the same path and keys therefore differ on the wire only by the
 * method string passed in. Each call yields an RxJava Observable of BaseResponse, typed by the
 * bean the body is read into or left raw, and the request is made when the Observable is
 * subscribed.
 */
package com.tormevio.artplanet.constant;

import com.tormevio.artplanet.bean.AppVersionBean;
import com.tormevio.artplanet.bean.BannerBean;
import com.tormevio.artplanet.bean.BoxResultBean;
import com.tormevio.artplanet.bean.CityBean;
import com.tormevio.artplanet.bean.CommentResultBean;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.tormevio.artplanet.bean.CourseDetailResultBean;
import com.tormevio.artplanet.bean.CourseLessonsResultBean;
import com.tormevio.artplanet.bean.CourseResultBean;
import com.tormevio.artplanet.bean.DistrictBean;
import com.tormevio.artplanet.bean.ExchangeCodeBean;
import com.tormevio.artplanet.bean.HomeTakeBean;
import com.tormevio.artplanet.bean.LauncherAdBean;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.bean.LessonResultBean;
import com.tormevio.artplanet.bean.MessageResultBean;
import com.tormevio.artplanet.bean.NewsBean;
import com.tormevio.artplanet.bean.OrderBean;
import com.tormevio.artplanet.bean.OrderResultBean;
import com.tormevio.artplanet.bean.ProvinceBean;
import com.tormevio.artplanet.bean.QiNiuTokenBean;
import com.tormevio.artplanet.bean.StudentGradeBean;
import com.tormevio.artplanet.bean.SystemAvatarBean;
import com.tormevio.artplanet.bean.TakeMonthBean;
import com.tormevio.artplanet.bean.ThreadForCircleResultBean;
import com.tormevio.artplanet.bean.ThreadInfoBean;
import com.tormevio.artplanet.bean.ThreadTopicBean;
import com.tormevio.artplanet.bean.UserAddressBean;
import com.tormevio.artplanet.bean.UserCouponBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.bean.UserSummaryBean;
import com.tormevio.artplanet.bean.UserTakeSummaryBean;
import com.tormevio.artplanet.bean.VipCodeBean;
import com.tormevio.artplanet.bean.VipListBean;
import com.tormevio.artplanet.payment.OrderPayBean;
import com.mb.hylibrary.retrofit.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MyWebApi {

    /**
     * VersionCode and PlatformType are plain strings, and the fourth argument, named userId here,
     * is sent as StuId.
     */
    @GET("Service/ClientUpgradeService.ashx")
    Observable<BaseResponse<AppVersionBean>> checkAppVersion(@Query("method") String method, @Query("VersionCode") String versionCode,
                                                             @Query("PlatformType") String platformType,
                                                             @Query("StuId") String userId);

    // 用户登录
    @GET("Service/StudentService.ashx")
    Observable<BaseResponse<UserInfoBean>> userLogin(@Query("Method") String method,
                                                     @Query("PhoneNumber") String username, @Query("VerifyCode") String password);

    // 获取系统预置的头像
    @GET("Service/StudentService.ashx")
    Observable<BaseResponse<List<SystemAvatarBean>>> getSysHeadIcon(@Query("method") String method);

    // 获取用户信息
    @GET("Service/StudentService.ashx")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Query("method") String method,
                                                       @Query("stuId") String stuId);

    // 保存用户头像
    @GET("Service/StudentService.ashx")
    Observable<BaseResponse> modifyUserAvatar(@Query("method") String method,
                                              @Query("stuId") String stuId,
                                              @Query("ImgPhoto") String imgPhoto,
                                              @Query("PhotoId") String photoId);

    // 保存用户基本信息
    @GET("Service/StudentService.ashx")
    Observable<BaseResponse> modifyUserBoyInfo(@Query("method") String method,
                                               @Query("StuId") String stuId,
                                               @Query("StuName") String stuName,
                                               @Query("Sex") String sex,
                                               @Query("Birthday") String birthday);

    // 获取订阅月份列表
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<List<TakeMonthBean>>> getTakeMonthList(@Query("method") String method);

    // 通过手机获取短信验证码
    @GET("Service/StudentService.ashx")
    Observable<BaseResponse> getVerifyCode(@Query("method") String method,
                                           @Query("phoneNumber") String phoneNumber);

    // 请求七牛云token
    @GET("Service/CommonService.ashx")
    Observable<BaseResponse<QiNiuTokenBean>> getQiuNiuToken(@Query("method") String method);

    // 获取用户的统计信息
    @GET("Service/StudentService.ashx")
    Observable<BaseResponse<UserSummaryBean>> getUserSummaryInfo(@Query("method") String method,
                                                                 @Query("StuId") String stuId);

    // 获取用户的订阅统计信息
    @GET("Service/StudentService.ashx")
    Observable<BaseResponse<UserTakeSummaryBean>> getMyTakeSummaryMethod(@Query("method") String method,
                                                                         @Query("StuId") String stuId);

    // 获取系统地址省份
    @GET("Service/RegionService.ashx")
    Observable<BaseResponse<List<ProvinceBean>>> getProvinceList(@Query("method") String method,
                                                                 @Query("ProvinceName") String ProvinceName);

    // 获取系统地址城市
    @GET("Service/RegionService.ashx")
    Observable<BaseResponse<List<CityBean>>> getCityList(@Query("method") String method,
                                                         @Query("ProvinceCode") String provinceCode);

    // 获取系统地址区域
    @GET("Service/RegionService.ashx")
    Observable<BaseResponse<List<DistrictBean>>> getDistrictList(@Query("method") String method,
                                                                 @Query("CityCode") String cityCode);

    // 获取用户的地址信息
    @GET("Service/StudentService.ashx")
    Observable<BaseResponse<UserAddressBean>> getUserAddress(@Query("method") String method,
                                                             @Query("StuId") String stuId);

    // 获取年级列表
    @GET("Service/GradeService.ashx")
    Observable<BaseResponse<List<StudentGradeBean>>> getStudentGradeList(@Query("method") String method);

    // 获取课程列表
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<CourseResultBean>> getCourseList(@Query("method") String method,
                                                             @Query("page") int page,
                                                             @Query("pagesize") int pageSize,
                                                             @Query("categoryId") String key,
                                                             @Query("categoryType") String type,
                                                             @Query("StuId") String stuId);

    /**
     * Sends only the method value and categoryType, with no student id, and reads a list of
     * CourseCategoryBean.
     */
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<List<CourseCategoryBean>>> getHotCourseCategoryList(@Query("method") String method,
                                                                                @Query("categoryType") String categoryType);

    // 获取课程详情
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<CourseDetailResultBean>> getCourseDetail(@Query("method") String method, @Query("courseId") String courseId, @Query("StuId") String stuId);

    // 获取课程课程列表
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<CourseLessonsResultBean>> getCourseLessonList(@Query("method") String method, @Query("CourseId") String courseId, @Query("StuId") String stuId);

    /**
     * Paged like getCourseList and read into the same CourseResultBean, but without a categoryId,
     * so only categoryType and StuId scope it. Page and pagesize are ints and are always sent.
     */
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<CourseResultBean>> getMyCourseList(@Query("method") String method,
                                                               @Query("page") int page,
                                                               @Query("pagesize") int pageSize,
                                                               @Query("categoryType") String type,
                                                               @Query("StuId") String stuId);

    /**
     * Pages through lessons for one course. The course key is CourseId with a capital C here,
     * matching getCourseLessonList but not getCourseDetail, which sends courseId.
     */
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<LessonResultBean>> getMyLessonList(@Query("method") String method,
                                                               @Query("page") int page,
                                                               @Query("pagesize") int pageSize,
                                                               @Query("CourseId") String courseId,
                                                               @Query("categoryType") String type,
                                                               @Query("StuId") String stuId);

    // 获取课程课程详情
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<LessonBean>> getLessonDetail(@Query("method") String method, @Query("lessonId") String lessonId, @Query("StuId") String stuId);

    // 获取首页推荐课程
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<List<CourseBean>>> getHomeRecommendCourseList(@Query("method") String method, @Query("num") int num);

    // 获取首页推荐资讯
    @GET("Service/NewsService.ashx")
    Observable<BaseResponse<List<NewsBean>>> getHomeRecommendNewsList(@Query("method") String method, @Query("num") int num);

    // 保存课程的学习时长
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse> saveLessonStudyDuration(@Query("method") String method, @Query("LessonId") String lessonId, @Query("duration") String duration, @Query("StuId") String stuId);

    /**
     * Calls the course endpoint and is read into CourseResultBean, the same shape as the course
     * lists, taking only paging values and StuId.
     */
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<CourseResultBean>> getMyTakeBoxList(@Query("method") String method,
                                                                @Query("page") int page,
                                                                @Query("pagesize") int pageSize,
                                                                @Query("StuId") String stuId);


    /**
     * Sends only the method value and reads a single HomeTakeBean, with no user id passed.
     */
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<HomeTakeBean>> getHomeTakeLogo(@Query("method") String method);

    // 获取会员价格列表
    @GET("Service/VIPOrderService.ashx")
    Observable<BaseResponse<List<VipListBean>>> getVipPriceList(@Query("method") String method);

    // 订单相关接口
    @GET("Service/OrderService.ashx")
    Observable<BaseResponse<OrderPayBean>> createOrder(@Query("method") String method, @Query("CourseId") String courseId,
                                                       @Query("PaymentType") String paymentType, @Query("CourseCost") String couseCost,
                                                       @Query("TransportCost") String transportCost, @Query("CouponId") String couponId,
                                                       @Query("Receiver") String receiver, @Query("PhoneNumber") String phoneNumber,
                                                       @Query("ProvinceName") String provinceName, @Query("CityName") String cityName,
                                                       @Query("DistrictName") String districtName, @Query("ReceiveAddress") String receiveAddress,
                                                       @Query("LeavingMessage") String leavingMessage, @Query("StuId") String boxUserId,
                                                       @Query("StuName2") String studentName
    );

    /**
     * The second argument, named monthId, is sent as NumMonths, couseCost goes out as CourseCost,
     * and boxUserId and studentName map to StuId and StuName2. Unlike createOrder it sends GradeId
     * and version and no LeavingMessage. All sixteen arguments are Strings, so a swapped position
     * still compiles and sends values under the wrong keys.
     */
    @GET("Service/OrderService.ashx")
    Observable<BaseResponse<OrderPayBean>> createTakeOrder(@Query("method") String method, @Query("NumMonths") String monthId,
                                                           @Query("PaymentType") String paymentType, @Query("CourseCost") String couseCost,
                                                           @Query("TransportCost") String transportCost, @Query("CouponId") String couponId,
                                                           @Query("Receiver") String receiver, @Query("PhoneNumber") String phoneNumber,
                                                           @Query("ProvinceName") String provinceName, @Query("CityName") String cityName,
                                                           @Query("DistrictName") String districtName, @Query("ReceiveAddress") String receiveAddress,
                                                           @Query("GradeId") String gradeId, @Query("StuId") String boxUserId,
                                                           @Query("StuName2") String studentName, @Query("version") String version);


    // 我的盒子列表，Status为空时取全部
    @GET("Service/BoxService.ashx")
    Observable<BaseResponse<BoxResultBean>> getMyBoxList(@Query("method") String method, @Query("page") int page, @Query("pagesize") int pageSize,
                                                         @Query("Status") String status, @Query("StuId") String stuId);

    /**
     * Paged order list for the student sent as StuId, whose value is taken from the argument named
     * boxUserId.
     */
    @GET("Service/OrderService.ashx")
    Observable<BaseResponse<OrderResultBean>> getMyOrderList(@Query("method") String method, @Query("page") int page, @Query("pagesize") int pageSize, @Query("StuId") String boxUserId
    );

    /**
     * Looks an order up by OrderId alone, with no student id in the request.
     */
    @GET("Service/OrderService.ashx")
    Observable<BaseResponse<OrderBean>> getMyOrderDetail(@Query("method") String method, @Query("OrderId") String orderId);

    /**
     * Sends only StuId and yields a raw BaseResponse, so callers get no typed payload.
     */
    @GET("Service/OrderService.ashx")
    Observable<BaseResponse> syncPayStatus(@Query("method") String method, @Query("StuId") String boxUserId
    );

    // 获取会员充值订单相关接口

    @GET("Service/VIPOrderService.ashx")
    Observable<BaseResponse<OrderPayBean>> createVipBuyOrder(@Query("method") String method, @Query("VType") String vType,
                                                             @Query("PaymentType") String paymentType, @Query("TotAmt") String couseCost,
                                                             @Query("Num") String couponId, @Query("StuId") String stuId
    );


    /**
     * Same shape as syncPayStatus but on the VIP order path, and the StuId value comes from the
     * argument named boxUserId.
     */
    @GET("Service/VIPOrderService.ashx")
    Observable<BaseResponse> syncVipPayStatus(@Query("method") String method, @Query("StuId") String boxUserId
    );

    /**
     * Uses the lowercase key stuId on the coupon endpoint. CouponType is left out of the URL when
     * passed as null.
     */
    @GET("Service/CouponService.ashx")
    Observable<BaseResponse<List<UserCouponBean>>> getUserCouponList(@Query("method") String method,
                                                                     @Query("CouponType") String couponType, @Query("stuId") String stuId

    );

    /**
     * Looks up a course exchange code with only ExchangeCode sent, whereas the VIP lookup below
     * also sends StuId.
     */
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<ExchangeCodeBean>> getExchangeCodeInfo(@Query("method") String method, @Query("ExchangeCode") String exchangeCode
    );

    /**
     * VIP counterpart of getExchangeCodeInfo, read into VipCodeBean and tied to the student in
     * StuId.
     */
    @GET("Service/VIPOrderService.ashx")
    Observable<BaseResponse<VipCodeBean>> getVipExchangeCodeInfo(@Query("method") String method, @Query("ExchangeCode") String exchangeCode, @Query("StuId") String stuId
    );

    /**
     * Redeems a course exchange code. StuName2 and GradeId are sent with it, and only a raw
     * BaseResponse comes back.
     */
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse> exchangeCourse(@Query("method") String method, @Query("ExchangeCode") String exchangeCode,
                                            @Query("StuName2") String stuName,
                                            @Query("GradeId") String gradeId, @Query("StuId") String stuId);


    /**
     * Redeems a VIP exchange code for StuId, and the response carries no typed payload.
     */
    @GET("Service/VIPOrderService.ashx")
    Observable<BaseResponse> exchangeUserVip(@Query("method") String method, @Query("ExchangeCode") String exchangeCode,
                                             @Query("StuId") String stuId);


    /**
     * Goes to the course endpoint rather than the order endpoint, yet yields an OrderPayBean. It
     * carries the same delivery fields as the paid orders, Receiver through ReceiveAddress, with
     * the exchange code in place of prices and payment type.
     */
    @GET("Service/CourseService.ashx")
    Observable<BaseResponse<OrderPayBean>> createExchangeTakeOrder(@Query("method") String method, @Query("ExchangeCode") String exchangeCode, @Query("StuName2") String stuName,
                                                                   @Query("GradeId") String gradeId, @Query("StuId") String stuId,
                                                                   @Query("Receiver") String receiver, @Query("PhoneNumber") String phoneNumber,
                                                                   @Query("ProvinceName") String provinceName, @Query("CityName") String cityName,
                                                                   @Query("DistrictName") String districtName, @Query("ReceiveAddress") String receiveAddress
    );

    /**
     * Paged message list, and because page and pagesize are ints they are always present in the
     * URL.
     */
    @GET("Service/MessageService.ashx")
    Observable<BaseResponse<MessageResultBean>> loadMessageList(@Query("method") String method,
                                                                @Query("page") int page,
                                                                @Query("pagesize") int pageSize,
                                                                @Query("StuId") String stuId);


    /**
     * Sends MessageId with StuId, and the untyped response gives callers nothing beyond
     * BaseResponse itself.
     */
    @GET("Service/MessageService.ashx")
    Observable<BaseResponse> readMessageInfo(@Query("method") String method, @Query("MessageId") String messageId,
                                             @Query("StuId") String stuId);


    /**
     * Has the same path, keys and result type as loadHomeThreadList below, so the two requests
     * differ only in the method value the caller passes.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<ThreadForCircleResultBean>> loadThreadList(@Query("method") String method,
                                                                       @Query("page") int page,
                                                                       @Query("pagesize") int pageSize,
                                                                       @Query("stuId") String stuId);

    /**
     * Same path, keys and ThreadForCircleResultBean as loadThreadList, and the method argument
     * decides which list the server returns.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<ThreadForCircleResultBean>> loadHomeThreadList(@Query("method") String method,
                                                                           @Query("page") int page,
                                                                           @Query("pagesize") int pageSize,
                                                                           @Query("stuId") String stuId);

    /**
     * Adds subjectId to the paged thread query and reads the same result type as the other thread
     * lists.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<ThreadForCircleResultBean>> loadThreadListBySubject(@Query("method") String method,
                                                                                @Query("page") int page,
                                                                                @Query("pagesize") int pageSize,
                                                                                @Query("subjectId") String subjectId,
                                                                                @Query("stuId") String stuId);

    /**
     * Paged threads tied to one lessonId, with threadType sent alongside. A null threadType is
     * omitted from the query.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<ThreadForCircleResultBean>> loadLessonThreadList(@Query("method") String method,
                                                                             @Query("page") int page,
                                                                             @Query("pagesize") int pageSize,
                                                                             @Query("lessonId") String lessonId,
                                                                             @Query("threadType") String threadType,
                                                                             @Query("stuId") String stuId);

    /**
     * Fetches one thread by threadId for the given stuId and reads it into ThreadInfoBean.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<ThreadInfoBean>> loadThreadInfo(@Query("method") String method,
                                                            @Query("threadId") String threadId,
                                                            @Query("stuId") String stuId);

    /**
     * Here threadId comes before page and pagesize, unlike the other paged calls, and no stuId is
     * sent.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<CommentResultBean>> loadCommentList(@Query("method") String method,
                                                                @Query("threadId") String threadId,
                                                                @Query("page") int page,
                                                                @Query("pagesize") int pageSize);

    /**
     * The comment text goes into the query string and is URL-encoded by Retrofit. A null
     * parentpostId is dropped, and the payload is a String rather than a bean.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<String>> addComment(@Query("method") String method,
                                                @Query("threadId") String threadId,
                                                @Query("stuId") String stuId,
                                                @Query("comment") String comment,
                                                @Query("parentpostId") String parentpostId
    );

    /**
     * Sends threadId and stuId only, and the response carries no typed payload.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse> setThreadLike(@Query("method") String method,
                                           @Query("threadId") String threadId,
                                           @Query("stuId") String stuId
    );

    /**
     * Title and ArticleDetails are free text placed in the URL query, and the argument named
     * topicId is sent as SubjectId. LessonId or SubjectId is left out when its argument is null,
     * and the payload is a String.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<String>> addThread(@Query("method") String method,
                                               @Query("Title") String threadTitle,
                                               @Query("ThreadType") String threadType,
                                               @Query("LessonId") String lessonId,
                                               @Query("SubjectId") String topicId,
                                               @Query("ArticleDetails") String threadDetail,
                                               @Query("StuId") String stuId
    );

    /**
     * Sends both stuId and followStuId, and reads a Boolean payload, the same shape as
     * unFollowUser.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<Boolean>> followUser(@Query("method") String method,
                                                 @Query("stuId") String stuId,
                                                 @Query("followStuId") String followStuId);

    /**
     * At the HTTP level this request differs from followUser only in the method value the caller
     * supplies.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<Boolean>> unFollowUser(@Query("method") String method,
                                                   @Query("stuId") String stuId,
                                                   @Query("followStuId") String followStuId);

    /**
     * Sends only the method value and reads a list of ThreadTopicBean.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<List<ThreadTopicBean>>> loadThreadTopicList(@Query("method") String method);

    /**
     * Reads one topic by subjectId into the same ThreadTopicBean used by the list call above.
     */
    @GET("Service/ThreadService.ashx")
    Observable<BaseResponse<ThreadTopicBean>> loadThreadTopicInfo(@Query("method") String method, @Query("subjectId") String subjectId);

    /**
     * The only call on the banner endpoint, with banners chosen by categoryType.
     */
    @GET("Service/BannerService.ashx")
    Observable<BaseResponse<List<BannerBean>>> loadLibraryBannerList(@Query("method") String method, @Query("categoryType") String categoryType);

    /**
     * Uses the ClientService path prefix instead of Service, the same text as
     * ServiceConstans.ClientAppService, and reads a single LauncherAdBean.
     */
    @GET("ClientService/AppClientAPI.ashx")
    Observable<BaseResponse<LauncherAdBean>> loadAdslotInfo(@Query("method") String method);

}
