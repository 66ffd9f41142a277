/*
 * Receives WeChat's answer to a payment request, posts its error code on the RxBus as a
 * WXPayCallbackEvent, and closes. onCreate and onNewIntent both hand the intent to the SDK, which
 * calls onResp. Requests arriving through onReq are ignored.
 */
package com.tormevio.artplanet.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tormevio.artplanet.BuildConfig;
import com.tormevio.artplanet.wxapi.callback.WXPayCallbackEvent;
import com.mb.hylibrary.util.RxBus;

/**
 * 微信支付结果页：把结果作为 WXPayCallbackEvent 发到 RxBus，由 WXPayHelper 接收
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, BuildConfig.WECHAT_APP_ID);
        // Opened by anything but WeChat, it has nothing to hand on.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when this instance is reused.
        setIntent(intent);
        // A false return here does not finish the page, unlike the same case in onCreate.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only pay responses are posted, but any response closes the page.
            RxBus.getDefault().post(new WXPayCallbackEvent(resp.errCode));
        }
        finish();
    }
}
