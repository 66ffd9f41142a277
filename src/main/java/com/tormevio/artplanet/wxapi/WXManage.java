/*
 * Wraps one WeChat API handle for an activity. It registers the app ID from the build when
 * constructed, then checks for the client and sends payment requests built from an order bean.
 */
package com.tormevio.artplanet.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormevio.artplanet.BuildConfig;
import com.tormevio.artplanet.payment.WxPayOrderBean;

/**
 * 微信 SDK 入口：检查客户端、调起支付
 */
public class WXManage {

    private final IWXAPI api;

    public WXManage(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, BuildConfig.WECHAT_APP_ID);
        // Registration happens once here, before any request this object sends.
        api.registerApp(BuildConfig.WECHAT_APP_ID);
    }

    public boolean isWxAppInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * WeChat answers through WXPayEntryActivity.
     */
    public void pay(WxPayOrderBean bean) {
        // Every field is copied unchanged from the bean. Nothing here checks it, and the send's
        // return value is not used.
        PayReq req = new PayReq();
        req.appId = bean.appId;
        req.partnerId = bean.partnerId;
        req.prepayId = bean.prepayId;
        req.packageValue = bean.packageValue;
        req.nonceStr = bean.nonceStr;
        req.timeStamp = bean.timeStamp;
        req.sign = bean.sign;
        api.sendReq(req);
    }
}
