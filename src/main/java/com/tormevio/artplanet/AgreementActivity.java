/*
 * Shows the privacy policy in a web view and keeps the rest of the app behind the user's consent,
 * which is stored as a boolean preference. If the flag is already set, initView calls
 * saveAndFinish at once; otherwise the agree button calls it. saveAndFinish runs the application's
 * private initialisation, stores the flag, routes onward and closes this screen. The cancel button
 * only shows a hint.
 */
package com.tormevio.artplanet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.constant.SharedPreferencesKey;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.databinding.ActivityAgreementBinding;
import com.tormevio.artplanet.helper.UserHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.mine.EditBoyInfoActivity;
import com.tormevio.artplanet.ui.mine.SignUpActivity;
import com.mb.hylibrary.util.ConfigUtil;
import com.mb.hylibrary.util.ToastUtil;

/**
 * 功能:协议界面
 */
public class AgreementActivity extends BaseTopActivity {

    ActivityAgreementBinding binding;
    private ConfigUtil configUtil;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityAgreementBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the up arrow, so the action bar offers no way back from the consent page.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        initView();
    }

    private void initView() {
        configUtil = new ConfigUtil(this);
        // Defaults to false, so with no stored preference the policy page is shown.
        boolean bIsAgree = configUtil.getBoolean(SharedPreferencesKey.IS_AGREE,false);
        if(bIsAgree) {
            saveAndFinish();
        }

        binding.webView.loadUrl(WebUrl.getPolicyUrl());
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getResources().getString(R.string.agree_tip_info));
            }
        });
        binding.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish();
            }
        });
    }

    private void saveAndFinish(){
        MainApplication.getInstance().initPrivate();
        // The flag is written before navigating, so the next launch passes straight through.
        configUtil.putBoolean(SharedPreferencesKey.IS_AGREE,true);
        gotoNextPage();
        finish();
    }

    private void gotoNextPage(){
        boolean bIsLogin = UserHelper.isLogin(this);
        UserInfoBean userBean = CurrentUserRepository.getUserBean(AgreementActivity.this);
        if(bIsLogin){
            // Any value other than 1 counts as an incomplete profile; for example 0 opens
            // EditBoyInfoActivity with PERFECTUSER set to true, while 1 opens the welcome screen.
            if (userBean.isImproved.intValue() != 1) {
                Intent intent = new Intent();
                intent.putExtra("PERFECTUSER", true);
                intent.setClass(this, EditBoyInfoActivity.class);
                startActivity(intent);
            }else{
                startActivity(WelcomeActivity.class);
            }
        }else{
            startActivity(SignUpActivity.class);
        }
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.user_agreement;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

}
