/*
 * The outcome of a WeChat payment as one of three calls: success, cancel or failure.
 */
package com.tormevio.artplanet.wxapi.callback;

/**
 * 微信支付结果回调
 */
public interface WXPayCallback {
    void onWXPaySuccess();

    void onWXPayCancel();

    void onWXPayFailed();
}
