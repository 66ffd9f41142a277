/*
 * Settings screen with links to the user agreement and the privacy policy, plus a logout action.
 * Each link row opens WebViewActivity with the page's URL and title passed as the "URL" and
 * "TITLE" extras. The logout row shows a confirmation dialog that is built on the first tap and
 * reused afterwards. Confirming calls UserHelper.logout; cancelling only closes the dialog.
 */
package com.tormevio.artplanet.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.databinding.ActivityMineSettingBinding;
import com.tormevio.artplanet.helper.UserHelper;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;

public class UserSettingActivity extends BaseTopActivity {

    ActivityMineSettingBinding binding;
    /**
     * Created lazily on the first logout tap and kept for the life of the activity.
     */
    private AlertDialog logoutDialog;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityMineSettingBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.llXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same key pair as the privacy row below; only the URL and the title
                // differ.
                bundle.putString("URL", WebUrl.getLicenceUrl());
                bundle.putString("TITLE", "用户协议");
                startActivity(WebViewActivity.class, bundle);
            }
        });

        binding.llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getPolicyUrl());
                bundle.putString("TITLE", "隐私政策");
                startActivity(WebViewActivity.class, bundle);
            }
        });

        binding.txtLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built only once; later taps skip straight to show.
                if (logoutDialog == null) {

                    logoutDialog = new AlertDialog.Builder(UserSettingActivity.this).setMessage("您确定要退出登录吗？")
                            .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog is closed before UserHelper.logout runs, so it is
                                    // not left open afterwards.
                                    dialog.dismiss();
                                    UserHelper.logout();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                }

                // Runs on every tap, whether the dialog was just built or is being reused.
                logoutDialog.show();


            }
        });
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.user_info_setting;
    }

    //右侧按钮文字
    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }
}
