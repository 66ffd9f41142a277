/*
 * Starts a WeChat payment for an activity and turns the result into calls on a WXPayCallback. pay
 * checks that the WeChat app is installed, then subscribes to WXPayCallbackEvent on the shared
 * RxBus before handing the order to WXManage, so the listener exists before the payment starts.
 * Each event, or an error on the stream, triggers one callback and ends the subscription. Without
 * the app, the helper shows a toast when the activity allows it and reports a cancel.
 */
package com.tormevio.artplanet.payment;

import android.app.Activity;

import com.tormevio.artplanet.wxapi.WXManage;
import com.tormevio.artplanet.wxapi.callback.WXPayCallback;
import com.tormevio.artplanet.wxapi.callback.WXPayCallbackEvent;
import com.mb.hylibrary.baseui.BaseActivity;
import com.mb.hylibrary.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class WXPayHelper {

    private Activity activity;
    private WXPayCallback callback;
    /**
     * Current result subscription; null until the first pay with WeChat installed, and replaced on
     * each later pay.
     */
    private Subscription wxSubscription;

    public WXPayHelper(Activity activity, WXPayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * 调起微信支付
     *
     * @param wxPayOrderBean
     */
    public void pay(WxPayOrderBean wxPayOrderBean) {
        WXManage wxManage = new WXManage(activity);
        if (wxManage.isWxAppInstalled()) {
            subscribe();
            wxManage.pay(wxPayOrderBean);
        } else {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showToast("未安装微信客户端");
            }
            // A missing app goes to onWXPayCancel rather than onWXPayFailed.
            callback.onWXPayCancel();
        }
    }


    /**
     * 订阅支付回调
     */
    private void subscribe() {
        // Drops any earlier subscription first, so repeated pay calls leave one listener and one
        // callback per result.
        unSubscribe();
        wxSubscription = RxBus.getDefault().toObserverable(WXPayCallbackEvent.class)
                .subscribe(new Action1<WXPayCallbackEvent>() {
                    @Override
                    public void call(WXPayCallbackEvent wxPayCallbackEvent) {
                        // Any code other than 0 or -2 counts as a failure; for example, -1 calls
                        // onWXPayFailed.
                        if (wxPayCallbackEvent.getErrCode() == 0) {
                            // 支付成功
                            callback.onWXPaySuccess();
                        } else if (wxPayCallbackEvent.getErrCode() == -2) {
                            // 用户取消
                            callback.onWXPayCancel();
                        } else {
                            // 支付失败
                            callback.onWXPayFailed();
                        }
                        unSubscribe();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callback.onWXPayFailed();
                        unSubscribe();

                    }
                });
    }

    private void unSubscribe() {
        if (wxSubscription != null && !wxSubscription.isUnsubscribed()) {
            wxSubscription.unsubscribe();
        }
    }
}
