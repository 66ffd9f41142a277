/*
 * Signs the user in with a phone number and an SMS code, once they have ticked the agreement box.
 * The send-code button requests a code and, on success, starts a 60-second countdown that keeps
 * the button disabled. The login button sends phone and code, stores the returned user, then opens
 * either the profile screen or the main screen and closes this one. The checkbox's selected state
 * is the only agreement flag both buttons read. The request observers and the countdown
 * subscription are kept in fields so onDestroy can cancel them.
 */
package com.tormevio.artplanet.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.MainActivity;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.components.webview.WebOpenPageHelper;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.databinding.ActivitySignUpBinding;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class SignUpActivity extends BaseTopActivity {

    ActivitySignUpBinding binding;
    /**
     * Held so a new send can stop a running countdown and so onDestroy can end it.
     */
    private Subscription countDownSubscription;
    private MyObserver sendCodeObserver;
    private MyObserver<UserInfoBean> myObserver;
    /**
     * Also the tick value that ends the countdown, so changing it moves both the first label and
     * the stop point.
     */
    public final long COUNTDOWN_SECONDS = 60;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.user_agreement;
    }

    //右侧按钮文字
    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    //设置协议链接、同意复选框和按钮点击事件
    private void initView() {

        binding.txtUserPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户协议
                WebOpenPageHelper.goWebPage(SignUpActivity.this, "用户协议", WebUrl.getLicenceUrl());
            }
        });

        binding.txtPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私政策
                WebOpenPageHelper.goWebPage(SignUpActivity.this, "隐私政策", WebUrl.getPolicyUrl());
            }
        });

        //同意复选框
        binding.checkboxAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected flag is flipped by hand on each click, and both buttons test
                // isSelected rather than any checked state.
                binding.checkboxAgreement.setSelected(!binding.checkboxAgreement.isSelected());
            }
        });

        binding.btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.checkboxAgreement.isSelected()) {
                    String phone = binding.editPhone.getText().toString();

                    // Only emptiness is checked before the request; no phone format check is done
                    // on this screen.
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号");
                        return;
                    }
                    sendCode(phone);

                } else {
                    showToast("请先阅读并同意隐私政策和用户协议");
                }
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.checkboxAgreement.isSelected()) {
                    String phone = binding.editPhone.getText().toString();
                    String smsCode = binding.editCode.getText().toString();

                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号");
                        return;
                    }

                    // Phone is checked before code, so with both fields empty only the phone
                    // prompt appears.
                    if (TextUtils.isEmpty(smsCode)) {
                        showToast("请输入验证码");
                        return;
                    }
                    login(phone, smsCode);
                } else {
                    showToast("请先阅读并同意隐私政策和用户协议");
                }


            }
        });
    }


    private void sendCode(String phoneNum) {

        showCommonProgressDialog();

        // Kept in a field so onDestroy can cancel the request; the progress dialog is dismissed on
        // both outcomes.
        sendCodeObserver = new MyObserver(this) {
            @Override
            public void onSuccess(Object o) {
                dismissCommonProgressDialog();
                // The countdown starts only after a successful send, so a failed send leaves the
                // button enabled for another try.
                startCountDown();
            }

            @Override
            public void onFailure(int failtureCode, String errMessage) {
                showToast(errMessage);
                dismissCommonProgressDialog();
            }
        };

        UserRequestUtils.sendMobileCode(this,phoneNum, sendCodeObserver);
    }

    /**
     * 倒计时
     */
    private void startCountDown() {
        // Ticks 0, 1, 2 and so on arrive once a second, the first one a second after subscribing.
        // The label shows 60 minus the tick, so it counts from 60 down to 0. That is 61 ticks in
        // all. A countdown still running from an earlier send is stopped first.
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        // interval emits on RxJava's computation scheduler, so observeOn moves each tick to the
        // main thread before the button is touched.
        countDownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        long second = COUNTDOWN_SECONDS - aLong;
                        // Disabling on every tick keeps the button off for the whole count, so no
                        // second code can be requested until it completes.
                        binding.btnSendCode.setEnabled(false);
                        binding.btnSendCode.setText("重新获取(" + second + ")");

                    }
                }).takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // True at tick 60; takeUntil still passes that tick downstream, so the
                        // label shows 0, then completes and stops the interval.
                        return aLong == COUNTDOWN_SECONDS;
                    }
                }).doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Runs once on completion and restores the button's clickability and its
                        // original text resource.
                        binding.btnSendCode.setEnabled(true);
                        binding.btnSendCode.setText(R.string.send_code);
                    }
                }).subscribe();
    }


    private void login(String phoneNum, String smsCode) {
        showCommonProgressDialog();
        myObserver = new MyObserver<UserInfoBean>(this) {
            @Override
            public void onSuccess(UserInfoBean data) {
                dismissCommonProgressDialog();
                // If the activity is already closing, the dialog is dismissed but the user is not
                // saved and no page opens.
                if (isFinishing()) {
                    return;
                }

                //保存到本地
                CurrentUserRepository.saveUserBean(SignUpActivity.this, data);
                //跳转下一页
                gotoNextPage();

                // finish removes sign-up from the back stack, so pressing back on the next page
                // does not return here.
                finish();
            }

            @Override
            public void onFailure(int failtureCode, String errMessage) {
                showToast(errMessage);
                dismissCommonProgressDialog();
            }
        };

        UserRequestUtils.userLogin(this, phoneNum, smsCode, myObserver);
    }

    private void gotoNextPage() {
        // The user is read back from the repository that onSuccess just wrote, not taken from the
        // response object.
        UserInfoBean userInfoBean = CurrentUserRepository.getUserBean(this);
        // Any value other than 1, such as 0, opens EditBoyInfoActivity with PERFECTUSER set to
        // true; only 1 goes to the main screen.
        if (userInfoBean.isImproved != 1) {
            Intent intent = new Intent();
            intent.putExtra("PERFECTUSER", true);
            intent.setClass(this, EditBoyInfoActivity.class);
            startActivity(intent);
        } else {
            startActivity(MainActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each field stays null until its action first runs, hence the separate null checks before
        // cancelling.
        if (sendCodeObserver != null) {
            sendCodeObserver.cancleRequest();
        }
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }

        if (myObserver != null) {
            myObserver.cancleRequest();
        }
    }
}
