/*
 * Lets the user redeem an exchange code for the current user. The submit button stays disabled and
 * grey until the code field has text; a tap sends the code, student name and user id through
 * LibraryRequestUtils.exchangeCourse. On success it posts OnRefreshCourseBuyEvent, then either
 * returns REFRESH_LIBRARY_COURSE to its caller or opens the result screen, and closes; on failure
 * it shows the server message and stays open.
 */
package com.tormevio.artplanet.ui.library;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.constant.rxevent.OnRefreshCourseBuyEvent;
import com.tormevio.artplanet.databinding.ActivityLibraryExchangeBinding;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.RxBus;

public class LibraryExchangeActivity extends BaseTopActivity {
    ActivityLibraryExchangeBinding binding;
    /**
     * True when launched from the course detail screen; chooses between returning a result and
     * opening the result screen.
     */
    private boolean needRefresh = false;

    @Override
    protected int getTitleStrRes() {
        return R.string.library_course_exchange;
    }
    @Override
    protected int getRightStrRes() { return 0; }
    @Override
    protected void onRightClick() {
    }

    @Override
    protected ViewBinding getViewBinding() {
        // binding is only assigned here, so initView depends on this having been called before it
        // runs.
        binding = ActivityLibraryExchangeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
    }

    private void initIntent() {
        if (getIntent() != null) {
            needRefresh = getIntent().getBooleanExtra("NEED_REFRESH", false);
        }
    }

    private void initView() {
        binding.txtAbout.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG );
        // Starts disabled and grey because the field is empty; the text watcher switches it
        // afterwards.
        binding.txtPublish.setEnabled(false);
        binding.txtPublish.setBackgroundResource(R.drawable.radius_bg_gray);
        binding.txtPublish.setTextColor(getResources().getColor(R.color.textColorPrimary));
        binding.txtPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = binding.editCode.getText().toString();
                // Guards empty input even though the button is disabled while the field is empty.
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入兑换码!");
                    return;
                }
                String userId = CurrentUserRepository.getCurrentUserId(LibraryExchangeActivity.this);
                String stuName = CurrentUserRepository.getUserBean(LibraryExchangeActivity.this).stuName;
                LibraryRequestUtils.exchangeCourse(LibraryExchangeActivity.this, code, stuName, "", userId,
                        new MyObserver(LibraryExchangeActivity.this) {
                            @Override
                            public void onSuccess(Object o) {
                                // Posted in both branches, so every subscribed screen reloads; the
                                // detail screen is also refreshed through the returned result when
                                // needRefresh is set.
                                RxBus.getDefault().post(new OnRefreshCourseBuyEvent());
                                if (needRefresh) {
                                    showToast("兑换成功!");
                                    setResult(ResultCodes.REFRESH_LIBRARY_COURSE);
                                } else if(o != null) {
                                    Bundle bu = new Bundle();
                                    bu.putString("CourseId", o.toString());
                                    startActivity(LibraryExchangeResultActivity.class, bu);
                                }
                                finish();
                            }

                            @Override
                            public void onFailure(int status, String msg) {
                                // Shows the server's message and keeps the screen open so the code
                                // can be corrected and sent again.
                                showToast(msg);
                            }
                        });
            }
        });
        binding.editCode.addTextChangedListener(mTextWatcher);
        binding.llExchangeAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bu = new Bundle();
                bu.putString("URL", WebUrl.getExchangeAboutUrl());
                bu.putString("TITLE", "如何兑换教学视频");
                startActivity(WebViewActivity.class, bu);
            }
        });
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any length of one or more enables the button with the active style; clearing the
            // field restores the disabled grey state set in initView.
            if (binding.editCode.getText().toString().length() >= 1) {
                binding.txtPublish.setEnabled(true);
                binding.txtPublish.setBackgroundResource(R.drawable.radius_bg_skin);
                binding.txtPublish.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                binding.txtPublish.setEnabled(false);
                binding.txtPublish.setBackgroundResource(R.drawable.radius_bg_gray);
                binding.txtPublish.setTextColor(getResources().getColor(R.color.textColorPrimary));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };
}
