/*
 * Shows the member page where a user either buys a membership plan or redeems an exchange code,
 * and routes a purchase through Alipay or the WX payment helper. onCreate builds the main-thread
 * Handler, renders the user header and the default tab and pay method, then loads the price list,
 * whose first entry becomes the preselected plan. Buying creates a server order, then passes its
 * payResult either to a worker thread running PayTask (whose result returns through the Handler)
 * or to WXPayHelper (whose result returns through the WXPayCallback methods). Typing a code
 * queries its details on every change, and redeeming calls exchangeUserVip. Every success path
 * ends in gotoOrderResultPage, which asks for a status sync, shows a dialog, re-syncs the user and
 * finishes the activity.
 */
package com.tormevio.artplanet.ui.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.bean.VipCodeBean;
import com.tormevio.artplanet.bean.VipListBean;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.databinding.ActivityUserVipListBinding;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.payment.AliPayResult;
import com.tormevio.artplanet.payment.OrderPayBean;
import com.tormevio.artplanet.payment.WXPayHelper;
import com.tormevio.artplanet.payment.WxPayOrderBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;
import com.tormevio.artplanet.utils.StringUtils;
import com.tormevio.artplanet.wxapi.callback.WXPayCallback;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.LogUtil;
import com.mb.hylibrary.util.MyDateUtils;
import com.mb.hylibrary.util.Utils;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements WXPayCallback so that WXPayHelper, built with this activity as its callback, reports
 * the outcome of a WX payment back here.
 */
public class UserVipListActivity extends BaseTopActivity implements WXPayCallback {

    ActivityUserVipListBinding binding;
    /**
     * Only 0 and 1 are ever assigned, and setVipBuyTypeResult treats any value other than 0 as the
     * exchange tab.
     */
    int vipBuyType = 0; //0购买， 1兑换
    /**
     * Only 0 and 1 are ever assigned; startCreateOrder sends "8" only for 1 and "1" otherwise, and
     * picks the Alipay path only for 0.
     */
    int payType = 0;    //0支付宝  1微信支付

    /**
     * Receives the Alipay result that the worker thread in startAliPay posts, so that
     * setPaymentResult runs on the UI thread.
     */
    private Handler mHandler;

    /**
     * The message what value that handleMessage matches to recognise an Alipay result; other
     * values are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityUserVipListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.title_user_vip;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the looper of the thread that creates it, the main
        // thread here, and it must exist before any buy click can reach startAliPay.
        mHandler = new Handler(){
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        // msg.obj is the Map returned by payV2, so this unchecked cast matches
                        // what startAliPay puts in the message.
                        @SuppressWarnings("unchecked")
                        AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                        /**
                         对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        LogUtil.d("Alipay result", resultInfo + " " + resultStatus);
                        setPaymentResult(resultStatus);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        // Initial render order: the exchange button starts disabled, the header is filled, then
        // the tab and the pay method are drawn from their default 0 values before the network call
        // for prices.
        setPageStyle();
        setUserInfo();
        setVipBuyTypeResult();
        setViewEvent();
        setPayType();
        getVipListData();
    }

    private void setPageStyle() {
        // Matches the empty-text branch of mTextWatcher, so the button stays unusable until a code
        // is typed.
        binding.btnExchange.setEnabled(false);
        binding.btnExchange.setBackgroundResource(R.drawable.radius_bg_gray);
        binding.btnExchange.setTextColor(getResources().getColor(R.color.textColorPrimary));
    }

    private void setUserInfo() {
        // Reads the stored user each time; isVIP is compared by intValue, so it is expected to be
        // non-null here.
        UserInfoBean userBean = CurrentUserRepository.getUserBean(this);
        ImageLoaderHelper.displayImage(userBean.fullImgPhoto, binding.avatarUser, R.mipmap.header_empty);
        if(TextUtils.isEmpty(userBean.stuName)) {
            binding.txtUser.setText("匿名用户");
        } else {
            binding.txtUser.setText(userBean.stuName);
        }
        if(userBean.isVIP.intValue() == 1) {
            binding.txtVipStatus.setText("会员已开通");
        } else {
            binding.txtVipStatus.setText("会员未开通");
        }
    }

    private void setViewEvent() {
        // This user snapshot is taken once when the listeners are set up, so the record page link
        // always uses the stuId from that moment.
        UserInfoBean userBean = CurrentUserRepository.getUserBean(this);
        binding.txtVipInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getVipQuanyiUrl());
                bundle.putString("TITLE", "会员权益");
                startActivity(WebViewActivity.class, bundle);
            }
        });
        binding.llVipBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already active does nothing, which avoids redrawing the
                // same state.
                if(vipBuyType == 0) return;
                vipBuyType = 0;
                setVipBuyTypeResult();
            }
        });
        binding.llVipExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(vipBuyType == 1) return;
                vipBuyType = 1;
                setVipBuyTypeResult();
            }
        });
        binding.llPayZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 0;
                setPayType();
            }
        });
        binding.llPayWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                setPayType();
            }
        });
        //购买
        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selVipBean is only set once createVipListView runs, so a tap before the price
                // list arrives or after it fails stops here.
                if(selVipBean == null) {
                    showToast("请选择购买时长");
                    return;
                }
                startCreateOrder();
            }
        });
        //兑换
        binding.btnExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is sent exactly as typed, with no trimming; the watcher has already
                // enabled the button only for non-empty text.
                String code = binding.editCode.getText().toString();
                if(TextUtils.isEmpty(code)) {
                    showToast("请输入兑换码!");
                    return;
                }
                String userId = CurrentUserRepository.getCurrentUserId(UserVipListActivity.this);
                UserRequestUtils.exchangeUserVip(UserVipListActivity.this, code, userId, new MyObserver(UserVipListActivity.this) {
                    @Override
                    public void onSuccess(Object o) {
                        showToast("兑换成功!");
                        gotoOrderResultPage("兑换成功");
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
            }
        });
        //阅读协议
        binding.btnReadXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getVipAgreementUrl());
                bundle.putString("TITLE", "会员协议");
                startActivity(WebViewActivity.class, bundle);
            }
        });
        binding.txtVipRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getVipBuyRecordUrl(userBean.stuId));
                bundle.putString("TITLE", "会员开通记录");
                startActivity(WebViewActivity.class, bundle);
            }
        });
        // Attaching the watcher here means every edit to the code field triggers a lookup request
        // through getExchangeCodeInfo.
        binding.editCode.addTextChangedListener(mTextWatcher);
    }

    /**
     * Switches which panel is visible and which underline uses the skin colour; the other
     * underline is reset to colorClean so that only one tab looks active.
     */
    private void setVipBuyTypeResult() {
        if(vipBuyType == 0) {
            binding.llBuyBg.setVisibility(View.VISIBLE);
            binding.llExchangeBg.setVisibility(View.GONE);
            binding.lineVipBuy.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSkin));
            binding.lineVipExchange.setBackgroundColor(ContextCompat.getColor(this, R.color.colorClean));
        } else {
            binding.llBuyBg.setVisibility(View.GONE);
            binding.llExchangeBg.setVisibility(View.VISIBLE);
            binding.lineVipExchange.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSkin));
            binding.lineVipBuy.setBackgroundColor(ContextCompat.getColor(this, R.color.colorClean));
        }
    }

    private void setPayType() {
        // Uses selected state, not a checkbox, so only one of the two pay method indicators ever
        // shows as chosen.
        if(payType == 0) {
            binding.checkAlipayBox.setSelected(true);
            binding.checkWeixinBox.setSelected(false);
        } else {
            binding.checkAlipayBox.setSelected(false);
            binding.checkWeixinBox.setSelected(true);
        }
    }

    private List<VipListBean> listVipBeans;
    private VipListBean selVipBean;
    private View lastSelView;
    /**
     * Clears the highlight of the previously chosen item first, so that the caller can then mark
     * the new one; the order matters when the same item is tapped twice, because selecting before
     * clearing would leave it unselected.
     */
    private void setVipSelectResult() {
        if(lastSelView!=null)
            lastSelView.setSelected(false);
        if(selVipBean != null) {
            binding.btnBuy.setText("确认协议并立即以" + StringUtils.formatDouble(selVipBean.amt) + "元开通");
            UserInfoBean userBean = CurrentUserRepository.getUserBean(this);
            Date vipEndDate = null;
            String strVipEnddate;
            //如果是大于等于99， 为永久会员
            if(selVipBean.vType >= 99) {
                strVipEnddate = "永久会员";
            }
            //会员已开通并未过期
            else if(userBean.isVIP.intValue() == 1) {
                // For an active member the new period is added onto the stored end date parsed
                // with dateTimeFormat2, or onto now when no end date is stored.
                if(!TextUtils.isEmpty(userBean.strVIPEndDate)) {
                    vipEndDate = MyDateUtils.dateStringToDate(userBean.strVIPEndDate, MyDateUtils.dateTimeFormat2);
                } else {
                    vipEndDate = new Date();
                }
                // The plan's vType is passed as the amount to addMonthWithDate, so the shown date
                // is the base date moved by that value.
                vipEndDate = MyDateUtils.addMonthWithDate(vipEndDate, selVipBean.vType);
                strVipEnddate = MyDateUtils.dateToDateString(vipEndDate, MyDateUtils.dateFormat);
            }
            //会员未开通或过期了
            else {
                Date currentDate = new Date();
                vipEndDate = MyDateUtils.addMonthWithDate(currentDate, selVipBean.vType);
                strVipEnddate = MyDateUtils.dateToDateString(vipEndDate, MyDateUtils.dateFormat);
            }
            String tipText = "开通后，会员有效期至：" + strVipEnddate;
            SpannableStringBuilder ctnStr = new SpannableStringBuilder(tipText);
            // The prefix is coloured light and the trailing date in the skin colour, split at
            // tipText.length minus the date length; for example with the permanent label of 4
            // characters the 15-character tip splits into spans 0 to 11 and 11 to 15.
            ctnStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorLight)), 0, tipText.length()-strVipEnddate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ctnStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSkin)), tipText.length()-strVipEnddate.length(), tipText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.txtVipEnddate.setText(ctnStr);
        }
    }

    //获取价格列表信息
    private void getVipListData() {
        // The progress dialog is dismissed in both callbacks, so it never outlives the request.
        showCommonProgressDialog();
        UserRequestUtils.getVipPriceList(this, new MyObserver<List<VipListBean>>(this){

            @Override
            public void onSuccess(List<VipListBean> resultBeans) {
                dismissCommonProgressDialog();
                listVipBeans = resultBeans;
                // An empty price list leaves nothing to buy, so the page closes right after the
                // toast.
                if(listVipBeans.size() <= 0) {
                    showToast("暂未获取到会员订购信息");
                    finish();
                    return;
                }
                createVipListView();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                dismissCommonProgressDialog();
                showToast(errorMsg);
            }
        });
    }

    private void createVipListView() {
        FlexboxLayout llVipList = binding.ffVipList;
        // Two items share each row: (screen width minus the dp_70 dimension) halved, less one
        // pixel; for example 1080 px with a 210 px dimension gives (1080-210)/2-1 = 434 px per
        // item.
        int widthContainer = (Utils.getScreenWidth(this)-getResources().getDimensionPixelOffset(R.dimen.dp_70))/2-1;
        // Clearing first keeps a repeated call from adding a second copy of every plan.
        llVipList.removeAllViews();
        if(listVipBeans != null && listVipBeans.size() > 0) {
            for(int i=0; i<listVipBeans.size(); i++) {
                final VipListBean vipListBean = listVipBeans.get(i);
                View itemView = LayoutInflater.from(this).inflate(R.layout.activity_vip_list_item, llVipList, false );
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams)itemView.getLayoutParams();
                layoutParams.width = widthContainer;
                // Even indexes form the left column with 15 dp outside and 5 dp inside, odd
                // indexes mirror that on the right, so the inner gap between two items is 10 dp.
                if(i%2 == 0) {
                    layoutParams.rightMargin = Utils.dip2px(itemView.getContext(), 5);
                    layoutParams.leftMargin = Utils.dip2px(itemView.getContext(), 15);
                } else {
                    layoutParams.leftMargin = Utils.dip2px(itemView.getContext(), 5);
                    layoutParams.rightMargin = Utils.dip2px(itemView.getContext(), 15);
                }
                itemView.setLayoutParams(layoutParams);
                TextView txtTitle = itemView.findViewById(R.id.txt_vip_title);
                TextView txtPrice = itemView.findViewById(R.id.txt_vip_price);
                txtTitle.setText(vipListBean.vTypeNamt);
                txtPrice.setText("¥ "+StringUtils.formatDouble(vipListBean.amt));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each item captures its own bean, so a tap sets that plan, refreshes the
                        // button and date text, then moves the highlight to this view.
                        selVipBean = vipListBean;
                        setVipSelectResult();
                        itemView.setSelected(true);
                        lastSelView = itemView;
                    }
                });
                // The first plan is preselected so that buying works without a tap and the end
                // date text is filled at once.
                if(i == 0) {
                    selVipBean = vipListBean;
                    setVipSelectResult();
                    itemView.setSelected(true);
                    lastSelView = itemView;
                }
                llVipList.addView(itemView);
            }
        }
    }

    //获取兑换码信息
    private void getExchangeCodeInfo(String exchangeCode) {
        // Looks up the code against the current user's stuId; any failure clears the displayed
        // info rather than showing an error.
        UserRequestUtils.getExchangeCodeInfo(this, exchangeCode, CurrentUserRepository.getUserBean(this).stuId, new MyObserver<VipCodeBean>(this) {
            @Override
            public void onSuccess(VipCodeBean resultBean) {
                setExchangeCodeInfo(resultBean);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                setExchangeCodeInfo(null);
            }
        });
    }

    private void setExchangeCodeInfo(VipCodeBean vipCodeBean) {
        // Null means no usable code, so both info lines are emptied.
        if(vipCodeBean == null) {
            binding.txtCodeInfo.setText("");
            binding.txtCodeEnddate.setText("");
            return;
        }
        String tipText = "兑换码有效期 "+vipCodeBean.vTypeName;
        SpannableStringBuilder ctnStr = new SpannableStringBuilder(tipText);
        // The split falls after the fixed prefix, which is 7 characters long including its
        // trailing space; with a 3-character vTypeName the 10-character tip becomes spans 0 to 7
        // and 7 to 10.
        ctnStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorLight)), 0, tipText.length()-vipCodeBean.vTypeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ctnStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSkin)), tipText.length()-vipCodeBean.vTypeName.length(), tipText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txtCodeInfo.setText(ctnStr);
        // As with plans, vType of 99 or more gets no end date line.
        if(vipCodeBean.vType >= 99) {
            binding.txtCodeEnddate.setText("");
        } else {
            String tipEndDate = "兑换后会员有效期至 " + vipCodeBean.vIPEndDate;
            SpannableStringBuilder ctnEndDate = new SpannableStringBuilder(tipEndDate);
            // Colours the prefix light and the server-supplied vIPEndDate in the skin colour,
            // using the same length subtraction as above.
            ctnEndDate.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorLight)), 0, tipEndDate.length() - vipCodeBean.vIPEndDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ctnEndDate.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorSkin)), tipEndDate.length() - vipCodeBean.vIPEndDate.length(), tipEndDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.txtCodeEnddate.setText(ctnEndDate);
        }
    }

    private void gotoOrderResultPage(String result) {
        //同步会员支付状态，确认后刷新用户信息并关闭页面
        UserRequestUtils.syncVipPayStatus(this, CurrentUserRepository.getUserBean(this).stuId);
        new AlertDialog.Builder(this)
                .setMessage(result)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing the page is deferred until the user confirms the dialog and the
                        // user info sync finishes.
                        syncUserInfo();
                    }
                })
                .show();
    }

    /**
     * 需要更新用户信息某些字段
     */
    public void syncUserInfo() {
        // Both callbacks finish the activity, so the page closes whether or not the refresh
        // succeeds.
        CurrentUserRepository.syncUserInfo(this, new CurrentUserRepository.OnSyncUserInfoListener() {
            @Override
            public void onSyncUserInfoSuccess(UserInfoBean userInfoBean) {
                finish();
            }

            @Override
            public void onSyncUserInfoFailed(String msg) {
                finish();
            }
        });
    }

    //创建购买订单
    private void startCreateOrder() {
        // Maps the selected pay method to the string the order request expects: "8" for payType 1,
        // "1" otherwise.
        String strPayType = "1";
        if(payType == 1)
            strPayType = "8";
        String stuId = CurrentUserRepository.getUserBean(this).stuId;
        showCommonProgressDialog();
        // Sends the plan's vType and amt as strings along with the pay method and stuId;
        // selVipBean is non-null here because the buy click checks it first.
        UserRequestUtils.createVipBuyOrder(this, selVipBean.vType.toString(), "1", selVipBean.amt.toString(), strPayType, stuId, new MyObserver<OrderPayBean>(this){
            @Override
            public void onSuccess(OrderPayBean orderBean) {
                dismissCommonProgressDialog();
                if(orderBean == null) {
                    showToast("订单创建失败");
                    return;
                }
                // payType is read when the order returns, so the payment path follows the method
                // selected at that moment.
                if(payType == 0)
                    startAliPay(orderBean);
                else
                    startTenentPay(orderBean);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                dismissCommonProgressDialog();
                // Falls back to a generic message when the server gives no error text.
                if(TextUtils.isEmpty(errorMsg)) {
                    showToast("创建订单失败");
                } else {
                    showToast(errorMsg);
                }
            }
        });
    }

    //调用支付宝支付
    private void startAliPay(OrderPayBean orderInfo) {
        // payV2 returns only after the payment flow ends, so it runs on a new thread, and the
        // result is handed to mHandler instead of touching views from that thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(UserVipListActivity.this);
                // payResult is turned into the order string with toString; the true argument is
                // passed to payV2 as given.
                Map<String, String> result = alipay.payV2(orderInfo.payResult.toString(),true);
                Log.i("msp", result.toString());

                // The message carries SDK_PAY_FLAG and the raw result map, which handleMessage
                // wraps in AliPayResult.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void setPaymentResult(String resultStatus) {
        // Only reacts when Alipay is the chosen method; any status other than the four listed
        // produces no feedback.
        if(payType == 0) {
            // Per the existing note, 9000 is success, and only that status leads on to the result
            // page.
            if(TextUtils.equals(resultStatus, "9000")) {
                showToast(R.string.payment_result_success);
                gotoOrderResultPage("购买成功");
            } else if(TextUtils.equals(resultStatus, "4000")) {
                showToast(R.string.payment_result_failed);
            } else if(TextUtils.equals(resultStatus, "6001")) {
                showToast(R.string.payment_result_cancel);
            } else if(TextUtils.equals(resultStatus, "5000")) {
                showToast(R.string.payment_result_repeat);
            }
        }
    }

    /**
     * 开始发起微信支付，参数具体见微信后台
     */
    private WXPayHelper wxPayHelper;
    private void startTenentPay(OrderPayBean orderInfo) {
        // Serialising payResult and parsing it back converts whatever shape it has into
        // WxPayOrderBean; a null payResult serialises to "null", which Gson parses back to null,
        // so it reaches the failure toast.
        String payResult = new Gson().toJson(orderInfo.payResult);
        WxPayOrderBean payOrderBean = new Gson().fromJson(payResult, WxPayOrderBean.class);
        if(payOrderBean != null) {
            // The helper is created once and reused for later payments on this page.
            if(wxPayHelper == null)
                wxPayHelper = new WXPayHelper(this, this);
            wxPayHelper.pay(payOrderBean);
        } else {
            showToast("获取支付信息失败");
        }
    }

    //微信支付返回
    @Override
    public void onWXPayCancel() {
        // Cancel and failure only show a toast, leaving the page open so the user can try again.
        showToast(R.string.payment_result_cancel);
    }

    @Override
    public void onWXPaySuccess() {
        onPaySuccess();
    }

    /**
     * WX success shares the result page used by Alipay success, so both end with the same sync and
     * close.
     */
    private void onPaySuccess() {
        gotoOrderResultPage("购买成功");
    }

    @Override
    public void onWXPayFailed() {
        showToast(R.string.payment_result_failed);
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text triggers a code lookup and enables the button; emptying the field
            // clears the info and restores the disabled look set in setPageStyle.
            if (binding.editCode.getText().toString().length() >= 1) {
                getExchangeCodeInfo(binding.editCode.getText().toString());
                binding.btnExchange.setEnabled(true);
                binding.btnExchange.setBackgroundResource(R.drawable.radius_bg_skin);
                binding.btnExchange.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                setExchangeCodeInfo(null);
                binding.btnExchange.setEnabled(false);
                binding.btnExchange.setBackgroundResource(R.drawable.radius_bg_gray);
                binding.btnExchange.setTextColor(getResources().getColor(R.color.textColorPrimary));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the helper when the page is destroyed.
        if(wxPayHelper != null) {
           wxPayHelper = null;
        }
    }
}
