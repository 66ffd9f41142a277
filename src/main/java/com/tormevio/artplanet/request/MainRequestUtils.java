/*
 * Starts the app-level requests: version check, ad slot, upload token, home thread and news lists,
 * and the message calls. Each static method calls one RetrofitUtils.getWebApi() method with a
 * fixed action string first, applies RxHelper.observableIO2Main(context), and subscribes the
 * caller's MyObserver. The exception is readMessagedInfo, which subscribes with empty handlers. No
 * state is shared and no call order is required.
 */
package com.tormevio.artplanet.request;

import android.content.Context;

import com.tormevio.artplanet.bean.AppVersionBean;
import com.tormevio.artplanet.bean.HomeTakeBean;
import com.tormevio.artplanet.bean.LauncherAdBean;
import com.tormevio.artplanet.bean.MessageResultBean;
import com.tormevio.artplanet.bean.NewsBean;
import com.tormevio.artplanet.bean.QiNiuTokenBean;
import com.tormevio.artplanet.bean.ThreadForCircleResultBean;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.retrofit.RxHelper;

import java.util.List;

public class MainRequestUtils {

    /**
     * Only appVersion comes from the caller. A fixed "2" and an empty string are sent after it.
     */
    public static void checkAppVersion(Context context, String appVersion, MyObserver<AppVersionBean> subscriber) {
        RetrofitUtils.getWebApi().checkAppVersion("GetNewVersion", appVersion, "2", "")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void loadAdslotInfo(Context context, MyObserver<LauncherAdBean> subscriber) {
        RetrofitUtils.getWebApi().loadAdslotInfo("loadAdslotInfo")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }


    /**
     * Sends the action "uploadtoken" with no user or file information.
     */
    public static void getQiuNiuToken(Context context, MyObserver<QiNiuTokenBean> subscriber) {
        RetrofitUtils.getWebApi().getQiuNiuToken("uploadtoken")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    public static void loadHomeThreadList(Context context, int pageIndex, int pageSize, String userId, MyObserver<ThreadForCircleResultBean> subscriber) {
        RetrofitUtils.getWebApi().loadHomeThreadList("GetRecommendThreadList", pageIndex, pageSize, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * Sends a page number only, with no page size.
     */
    public static void loadHomeNewsList(Context context, int pageNum, MyObserver<List<NewsBean>> subscriber) {
        RetrofitUtils.getWebApi().getHomeRecommendNewsList("GetRecommendedList", pageNum)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }

    /**
     * The parameter is named observable but is a MyObserver, the same role that subscriber plays
     * in the other methods.
     */
    public static void loadAllMessagedList(Context context, int pageIndex, int pageSize, String userId, MyObserver<MessageResultBean> observable) {
        RetrofitUtils.getWebApi().loadMessageList("GetAllMessage", pageIndex, pageSize, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observable);
    }

    /**
     * Uses the same API method as loadAllMessagedList with the action changed, and fixes page 1
     * and size 10, so only that one page is requested.
     */
    public static void loadUnReadMessagedList(Context context, String userId, MyObserver<MessageResultBean> observable) {
        RetrofitUtils.getWebApi().loadMessageList("GetUnReadMessage", 1, 10, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(observable);
    }

    /**
     * subscribe() drops the result and any error, so the caller gets no confirmation or error for
     * marking a message read.
     */
    public static void readMessagedInfo(Context context, String messageId, String userId) {
        // The returned Disposable is discarded, so the call cannot be cancelled once started.
        RetrofitUtils.getWebApi().readMessageInfo("Read", messageId, userId)
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(response -> { }, throwable -> { });
    }

    /**
     * 获取开盒logo
     *
     * @param context
     * @param subscriber
     */
    public static void getHomeTakeInfo(Context context, MyObserver<HomeTakeBean> subscriber) {
        // Takes nothing beyond the action, so every call sends the same request.
        RetrofitUtils.getWebApi().getHomeTakeLogo("GetDYLogo")
                .compose(RxHelper.observableIO2Main(context))
                .subscribe(subscriber);
    }
}
