package com.tormevio.artplanet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormevio.artplanet.bean.PushDataBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.framework.jpush.JpushRecevier;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.ui.base.BaseNotchActivity;
import com.mb.hylibrary.baseui.manager.ActivityStackManager;
import com.mb.hylibrary.util.LogUtil;
import com.mb.hylibrary.util.RxCountDown;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Splash screen that asks for runtime permissions, starts a user-info sync, then counts down to
 * the main screen. Whether permissions are granted or refused, the dispatcher ends in goNextPage,
 * which updates a skip label on each tick. Reaching zero, or tapping the label, calls JumpMain.
 * JumpMain opens MainActivity and replays any push payload only while the app is in the
 * foreground, then always cancels the countdown and finishes.
 */
public class WelcomeActivity extends BaseNotchActivity implements OnNotchCallBack {

    private ImageView launcherImg;
    private TextView countTv;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        WelcomeActivityPermissionsDispatcher.onGetPermissionWithPermissionCheck(this);
        initView();
        syncUserInfo();
        NotchTools.getFullScreenTools().fullScreenUseStatusForActivityOnCreate(this, this);
    }

    private void initView() {
        launcherImg = findViewById(R.id.launcher_img);

        countTv = findViewById(R.id.count_tv);
        countTv.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                JumpMain();
            }
        });
    }

    public void syncUserInfo() {
        // Both results are ignored, so a failed sync neither delays nor blocks the jump to the
        // main screen.
        CurrentUserRepository.syncUserInfo(this, new CurrentUserRepository.OnSyncUserInfoListener() {

            @Override
            public void onSyncUserInfoSuccess(UserInfoBean resultBean) {
            }

            @Override
            public void onSyncUserInfoFailed(String error) {
            }
        });
    }

    protected void handlePush() {
        PushDataBean data = getIntent().getParcelableExtra("PUSH_DATA");
        if (data != null) {
            JpushRecevier.jump(this, data);
        }
    }

    private void goNextPage(){
        subscription = RxCountDown.countdown(3).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // At 0 JumpMain runs first, and the label is still set once more afterwards with
                // the value after "跳过".
                if(integer.intValue() == 0){
                    JumpMain();
                }
                countTv.setText("跳过 " + integer);
            }
        });
    }

    private void JumpMain(){
        if (ActivityStackManager.getInstance().isForeground()) {
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
            // Runs after MainActivity is started, so a push target opens on top of the main
            // screen.
            handlePush();
        }
        // Cancelling here stops the countdown from calling JumpMain a second time after a manual
        // skip.
        if(subscription != null)
            subscription.unsubscribe();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers leaving the screen without JumpMain, so the countdown stops touching the label.
        if(subscription != null)
            subscription.unsubscribe();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WelcomeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void onGetPermission() {
        goNextPage();
    }

    void showRecordDenied() {
        LogUtil.d("拒绝给予权限");
        goNextPage();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if(hasFocus) {
            // Full-screen mode is applied again each time the window regains focus, for example
            // after the permission dialog closes.
            NotchTools.getFullScreenTools().fullScreenUseStatusForOnWindowFocusChanged(this);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    // 全面屏回调
    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        int topMagin = notchProperty.getMarginTop();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) countTv.getLayoutParams();
        // The cutout margin is added to the existing top margin; a layout margin of 16 plus a 40
        // pixel cutout gives 56.
        layoutParams.topMargin += topMagin;
        countTv.setLayoutParams(layoutParams);
    }
}
