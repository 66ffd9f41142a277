/*
 * Starts the user, login, avatar, follow, box, order, payment-sync, coupon, region, address, VIP
 * and exchange-code requests. Each static method calls one RetrofitUtils.getWebApi() method with a
 * fixed action string first, then the caller's values, applies
 * RxHelper.observableIO2Main(context), and subscribes. syncPayStatus and syncVipPayStatus
 * subscribe with empty handlers, and every other method passes the caller's MyObserver. No fields
 * are held, so calls share no state. Some action strings, such as "NewOrder", "SyncPayStatus" and
 * "DoExchange", are sent by more than one method through different API methods.
 */
package com.tormevio.artplanet.request;

import android.content.Context;

import com.tormevio.artplanet.bean.BoxResultBean;
import com.tormevio.artplanet.bean.CityBean;
import com.tormevio.artplanet.bean.DistrictBean;
import com.tormevio.artplanet.bean.OrderBean;
import com.tormevio.artplanet.bean.OrderResultBean;
import com.tormevio.artplanet.bean.ProvinceBean;
import com.tormevio.artplanet.bean.SystemAvatarBean;
import com.tormevio.artplanet.bean.UserAddressBean;
import com.tormevio.artplanet.bean.UserCouponBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.bean.UserSummaryBean;
import com.tormevio.artplanet.bean.VipCodeBean;
import com.tormevio.artplanet.bean.VipListBean;
import com.tormevio.artplanet.payment.OrderPayBean;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.retrofit.RxHelper;

import java.util.List;

/**
 * Static methods only, with no fields, and no call here requires another to run first.
 */
public class UserRequestUtils {

    public static void getUserInfo(Context context, String userId, MyObserver<UserInfoBean> subscriber) {
        RetrofitUtils.getWebApi().getUserInfo("GetItem", userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void getUserSummaryInfo(Context context, String userId, MyObserver<UserSummaryBean> subscriber) {
        RetrofitUtils.getWebApi().getUserSummaryInfo("GetSummaryInfo", userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Sends the mobile number alone and takes a raw MyObserver, so the result type is not checked.
     * userLogin takes the same mobile together with the code.
     */
    public static void sendMobileCode(Context context, String mobile, MyObserver subscriber) {
        RetrofitUtils.getWebApi().getVerifyCode("GetVerifyCode", mobile)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * 登录
     *
     * @param context
     * @param mobile
     * @param smsCode
     * @param subscriber
     */
    public static void userLogin(Context context, String mobile, String smsCode, MyObserver<UserInfoBean> subscriber) {
        RetrofitUtils.getWebApi().userLogin("Login", mobile, smsCode)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }


    /**
     * Values go in the order userId, babyName, babyGender, birthday, matching the parameters. All
     * are strings, so no format is checked here.
     */
    public static void modifyUserBoyInfo(Context context, String userId, String babyName, String babyGender, String birthday, MyObserver subscriber) {
        RetrofitUtils.getWebApi().modifyUserBoyInfo("UpdateBabyInfo", userId, babyName, babyGender, birthday)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }


    public static void getSysUserAvatarList(Context context, MyObserver<List<SystemAvatarBean>> subscriber) {
        RetrofitUtils.getWebApi().getSysHeadIcon("GetDefaultPhotos")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * 编辑child头像
     * @param context
     * @param userId
     * @param babyFace 图片上传七牛云后的地址
     * @param imageId 默认是空，系统预设的图片id
     * @param subscriber
     */
    public static void modifyUserAvatar(Context context, String userId, String babyFace,String imageId, MyObserver subscriber) {
        // babyFace and imageId are both forwarded as given. This method neither chooses between
        // them nor checks which one is empty.
        RetrofitUtils.getWebApi().modifyUserAvatar("UpdateBabyPhoto", userId, babyFace,imageId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Follow and unfollow use separate API methods and action strings, and both deliver a Boolean
     * to the observer.
     */
    public static void setFollowUser(Context context, String userId, String targetUserId, MyObserver<Boolean> subscriber) {
        RetrofitUtils.getWebApi().followUser("Follow", userId, targetUserId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void setUnFollowUser(Context context, String userId, String targetUserId, MyObserver<Boolean> subscriber) {
        RetrofitUtils.getWebApi().unFollowUser("UnFollow", userId, targetUserId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * status sits between pageSize and userId and is sent as a string without any check here.
     */
    public static void getMyBoxList(Context context, int pageIndex, int pageSize, String status, String userId, MyObserver<BoxResultBean> subscriber) {
        RetrofitUtils.getWebApi().getMyBoxList("GetBoxList", pageIndex, pageSize, status, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void getMyOrderList(Context context, int pageIndex, int pageSize, String userId, MyObserver<OrderResultBean> subscriber) {
        RetrofitUtils.getWebApi().getMyOrderList("GetOrderList", pageIndex, pageSize, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }


    public static void getMyOrderDetail(Context context, String orderNo, MyObserver<OrderBean> subscriber) {
        RetrofitUtils.getWebApi().getMyOrderDetail("GetOrder", orderNo)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * All fourteen values after the action are forwarded in parameter order. amount and
     * transportationFee stay strings, so no sum or format check happens here. "NewOrder" is also
     * the action of createVipBuyOrder.
     */
    public static void createOrder(Context context, String courseId, String payType, String amount, String transportationFee, String couponId, String username, String phoneNumber, String provinceId, String cityId, String countyId, String address, String message, String userId, String babyName, MyObserver<OrderPayBean> subscriber) {
        RetrofitUtils.getWebApi().createOrder("NewOrder", courseId, payType, amount, transportationFee, couponId, username, phoneNumber, provinceId, cityId, countyId, address, message, userId, babyName)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void createTakeOrder(Context context, String months, String payType, String amount, String transportationFee, String couponId, String username, String phoneNumber, String provinceId, String cityId, String countyId, String address, String babyAge, String userId, String babyName, MyObserver<OrderPayBean> subscriber) {
        // Follows createOrder's argument order, with months in place of courseId and babyAge in
        // place of message. It then appends a fixed "2" that the caller cannot set.
        RetrofitUtils.getWebApi().createTakeOrder("NewOrderForDY", months, payType, amount, transportationFee, couponId, username, phoneNumber, provinceId, cityId, countyId, address, babyAge, userId, babyName,"2")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * subscribe() drops the result and any error, so the caller cannot tell whether the sync
     * succeeded. syncVipPayStatus sends the same "SyncPayStatus" action through another API
     * method.
     */
    public static void syncPayStatus(Context context, String userId) {
        // The Disposable is dropped as well, so the sync cannot be cancelled.
        RetrofitUtils.getWebApi().syncPayStatus("SyncPayStatus", userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(response -> { }, throwable -> { });
    }

    /**
     * status goes before userId, and both are sent as given.
     */
    public static void getUserCouponList(Context context, String status, String userId, MyObserver<List<UserCouponBean>> subscriber) {
        RetrofitUtils.getWebApi().getUserCouponList("GetUserCouponList", status, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Each of the three region lookups takes one parent id and returns a list. countryId,
     * provinceId and cityId are sent as given.
     */
    public static void getProvinceList(Context context, String countryId, MyObserver<List<ProvinceBean>> subscriber) {
        RetrofitUtils.getWebApi().getProvinceList("GetProvince", countryId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }


    public static void getCityList(Context context, String provinceId, MyObserver<List<CityBean>> subscriber) {
        RetrofitUtils.getWebApi().getCityList("GetCity", provinceId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void getDistrictList(Context context, String cityId, MyObserver<List<DistrictBean>> subscriber) {
        RetrofitUtils.getWebApi().getDistrictList("GetDistrict", cityId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Delivers a single UserAddressBean, not a list.
     */
    public static void getUserAddressMethod(Context context, String userId, MyObserver<UserAddressBean> subscriber) {
        RetrofitUtils.getWebApi().getUserAddress("GetAddress", userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Sends the same "GetPrice" action as LibraryRequestUtils.getBoxTakeMonthList, but through
     * getVipPriceList, which yields VipListBean items.
     */
    public static void getVipPriceList(Context context, MyObserver<List<VipListBean>> subscriber) {
        RetrofitUtils.getWebApi().getVipPriceList("GetPrice")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void createVipBuyOrder(Context context, String priceId, String days, String amount, String payType, String userId, MyObserver<OrderPayBean> subscriber) {
        // The values are reordered. The method takes (priceId, days, amount, payType) but sends
        // (priceId, payType, amount, days).
        RetrofitUtils.getWebApi().createVipBuyOrder("NewOrder", priceId, payType, amount, days, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void syncVipPayStatus(Context context, String userId) {
        // Both handlers are empty, so the result and any error are dropped and the caller gets no
        // confirmation. The Disposable is not kept either.
        RetrofitUtils.getWebApi().syncVipPayStatus("SyncPayStatus", userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(response -> { }, throwable -> { });
    }

    /**
     * Sends the same "GetExchange" action as LibraryRequestUtils.getExchangeCodeInfo, but also
     * sends userId and yields a VipCodeBean.
     */
    public static void getExchangeCodeInfo(Context context, String exchangeCode, String userId, MyObserver<VipCodeBean> subscriber) {
        RetrofitUtils.getWebApi().getVipExchangeCodeInfo("GetExchange", exchangeCode, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void exchangeUserVip(Context context, String exchangeCode, String userId, MyObserver subscriber) {
        // A third method that sends "DoExchange", here with only the code and userId through
        // exchangeUserVip. It also takes a raw MyObserver.
        RetrofitUtils.getWebApi().exchangeUserVip("DoExchange", exchangeCode, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }
}
