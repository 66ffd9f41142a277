/*
 * An immutable event that carries WeChat's payment error code from WXPayEntryActivity to RxBus
 * subscribers.
 */
package com.tormevio.artplanet.wxapi.callback;

/**
 * 微信支付结果事件，errCode 0 成功，-2 取消，其它失败
 */
public class WXPayCallbackEvent {
    private final int errCode;

    public WXPayCallbackEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
