/*
 * Collects the relative paths of the server endpoints, written without a leading slash so they
 * form full URLs when appended to a base ending in "/". The values match the path literals in the
 * MyWebApi annotations, but those annotations repeat the text instead of referring here, so a path
 * change has to be made in both places. As static final String literals they are compile-time
 * constants.
 */
package com.tormevio.artplanet.constant;

public class ServiceConstans {

    public static final String ClientAppService = "ClientService/AppClientAPI.ashx";
    public static final String ClientUpgradeService = "Service/ClientUpgradeService.ashx";
    public static final String ClientUserService = "Service/StudentService.ashx";
    public static final String ClientNewsService = "Service/NewsService.ashx";
    public static final String ClientCommonService = "Service/CommonService.ashx";
    public static final String ClientRegionService = "Service/RegionService.ashx";
    public static final String ClientGradeService = "Service/GradeService.ashx";
    public static final String ClientCourseService = "Service/CourseService.ashx";
    public static final String ClientBoxService = "Service/BoxService.ashx";
    public static final String ClientOrderService = "Service/OrderService.ashx";
    public static final String ClientCouponService = "Service/CouponService.ashx";
    public static final String ClientMessageService = "Service/MessageService.ashx";
    public static final String ClientThreadService = "Service/ThreadService.ashx";
    public static final String ClientBannerService = "Service/BannerService.ashx";
    public static final String ClientVipService = "Service/VIPOrderService.ashx";
}
