/*
 * Shows the screen that follows a successful redemption and sends the user on to that course's
 * detail page with its video list open. The course id arrives as the "CourseId" intent extra. If
 * it is missing, the screen shows a toast and closes. Otherwise the button closes this screen and
 * opens LibraryDetailActivity.
 */
package com.tormevio.artplanet.ui.library;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.databinding.ActivityLibraryExchangeResultBinding;
import com.tormevio.artplanet.ui.base.BaseTopActivity;

/**
 * @desc 兑换成功
 */
public class LibraryExchangeResultActivity extends BaseTopActivity {
    ActivityLibraryExchangeResultBinding binding;
    private String currCourseId;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityLibraryExchangeResultBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initIntent();

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish only schedules the close, so the startActivity call below still runs and
                // the new screen opens in place of this one.
                finish();
                //跳转到视频界面
                Bundle bundle = new Bundle();
                // The outgoing key is "courseId" in lower camel case, while initIntent reads the
                // incoming id under "CourseId".
                bundle.putString("courseId", currCourseId);
                bundle.putBoolean("showVideoList", true);
                startActivity(LibraryDetailActivity.class, bundle);
            }
        });
        // The click listener is attached before this check, so a missing id closes the screen even
        // though the button is already wired.
        if(TextUtils.isEmpty(currCourseId)){
            showToast("视频信息不存在");
            finish();
        }
    }

    private void initIntent() {
        if (getIntent() != null) {
            currCourseId = getIntent().getStringExtra("CourseId");
        }
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.library_exchange_video;
    }

    @Override
    protected void onRightClick() {

    }
}
