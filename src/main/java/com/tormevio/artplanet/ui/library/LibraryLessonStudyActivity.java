/*
 * Plays one lesson's video, records how far it has been watched, and shows the lesson's circle
 * posts below the player. onCreate reads the lesson id, asks for the lesson detail, builds a
 * one-page pager and starts a one-second timer. When the detail arrives, refreshLessonView sizes
 * the player, sets it up and, if the lesson is available, attaches the playback listener. That
 * listener sets isPlaying and stores the latest position in currDuration. The position is sent
 * every five playing seconds, on completion and in onPause.
 */
package com.tormevio.artplanet.ui.library;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.Jzvd;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.constant.rxevent.OnRefreshLessonStudyEvent;
import com.tormevio.artplanet.databinding.ActivityLibraryLessonStudyBinding;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.circle.CircleCreateActivity;
import com.tormevio.artplanet.ui.display.customer.JzvdStdSpeed;
import com.tormevio.artplanet.ui.display.customer.VideoSpeedPopup;
import com.tormevio.artplanet.ui.display.tiktok.JzViewOutlineProvider;
import com.tormevio.artplanet.ui.display.tiktok.JzvdStdListener;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.ConfigUtil;
import com.mb.hylibrary.util.LogUtil;
import com.mb.hylibrary.util.RxBus;
import com.mb.hylibrary.util.ToastUtil;
import com.mb.hylibrary.util.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LibraryLessonStudyActivity extends BaseTopActivity
        implements JzvdStdSpeed.JzVideoListener, VideoSpeedPopup.SpeedChangeListener {

    ActivityLibraryLessonStudyBinding binding;

    String currLessonId;
    private LessonBean lessonBean;
    JzvdStdSpeed videoView;
    private VideoSpeedPopup videoSpeedPopup;
    /**
     * True only between a play start and the next stop, completion or pause; the timer counts
     * seconds only while it is true.
     */
    private boolean isPlaying;

    //学习时长，5秒提交一次
    public int TIMING_INDEX = 0;
    /**
     * Holds the last playback position in seconds reported by the player, not a sum of watched
     * time, and that position is what gets sent as the study duration.
     */
    public int currDuration = 0;

    private Subscription countDownSubscription;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityLibraryLessonStudyBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared first, so the timer started below counts nothing until playback really starts.
        isPlaying = false;
        initIntent();
        // The request is asynchronous, so lessonBean stays null until onSuccess runs; the publish
        // button checks for that.
        getLessonInfo();

        initPageView();
        startStudyTiming();
    }

    private void initIntent(){
        if (getIntent() != null) {
            currLessonId = getIntent().getStringExtra("lessonId");
            if(TextUtils.isEmpty(currLessonId)){
                ToastUtil.showToast("视频信息不存在");
                finish();
            }
        }
    }

    private void setNavTitle(){
        TextView txtTitle = findViewById(R.id.txt_main_title);
        if(!TextUtils.isEmpty(lessonBean.lessonName)) {
            txtTitle.setText(lessonBean.lessonName);
        }
    }

    private void getLessonInfo(){
        LibraryRequestUtils.getLessonDetail(this, currLessonId,
                CurrentUserRepository.getCurrentUserId(this), new MyObserver<LessonBean>(this) {
                    @Override
                    public void onSuccess(LessonBean result) {
                        lessonBean = result;
                        refreshLessonView();
                        setNavTitle();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed detail request shows the returned message and closes the
                        // screen.
                        showToast(msg);
                        finish();
                    }
                });
    }

    private void submitLessonStudyData(){
        // The seconds counter is reset on every call, even when nothing is sent, so the next timed
        // send comes five playing seconds later.
        TIMING_INDEX = 0;
        // Zero means the player has reported no position yet, so nothing is sent.
        if(currDuration<=0){
            return;
        }

        LogUtil.d("JzvdStdListener", "submitLessonStudyData"+ currDuration);
        LibraryRequestUtils.saveLessonStudyDuration(this,
                currLessonId, currDuration+"", CurrentUserRepository.getCurrentUserId(this));
    }

    private void refreshLessonView(){
        binding.txtCourseName.setText(lessonBean.courseName);
        binding.txtLessonName.setText(lessonBean.lessonName);
        binding.txtLessonLength.setText("时长：" + lessonBean.formatTotalDuration);

        videoView = binding.videoplayer;
        videoView.setJzVideoListener(this);

        LinearLayout vRl = binding.videoRl;
        //固定比例16:9，宽度是屏幕宽度减去左右15边距
        int vW = Utils.getScreenWidth(this) - Utils.dip2px(this, 30);
        int vH = 108*vW/192;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)vRl.getLayoutParams();
        // A new layout is requested only when the size really differs.
        if(layoutParams.height != vH || layoutParams.width != vW){
            layoutParams.height = vH;
            layoutParams.width = vW;
            vRl.requestLayout();
        }

        videoView.setOutlineProvider(new JzViewOutlineProvider(Utils.dip2px(videoView.getContext(), 0)));
        videoView.setClipToOutline(true);
        videoView.setUp(lessonBean.videoUrl, lessonBean.lessonName, Jzvd.SCREEN_NORMAL);
        videoView.positionInList = 1;

        LogUtil.d("ImageLoaderHelper", lessonBean.videoCover);
        ImageLoaderHelper.displayImage(
                lessonBean.videoCover, videoView.posterImageView, R.mipmap.image_normal);

        // Any value other than 1 shows a dialog that cannot be dismissed by back, and its OK
        // button closes the screen. The return skips the playback listener, so isPlaying stays
        // false and no time is counted or sent.
        if(lessonBean.isAvailable!=1){
            new AlertDialog.Builder(this)
                    .setMessage("请先购买或兑换视频")
                    .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .show();
            return;
        }

        videoView.setOnJzvdStdListener(new JzvdStdListener() {
            @Override
            public void onPlayStartMethod() {
                isPlaying = true;
                LogUtil.d("JzvdStdListener", "onPlayStartMethod");
                // The lesson now playing is saved under STUDING_LESSON_ID and STUDING_LESSON_NAME;
                // completion clears both to empty strings.
                ConfigUtil configUtil = new ConfigUtil(LibraryLessonStudyActivity.this);
                configUtil.put("STUDING_LESSON_ID", lessonBean.lessonId);
                configUtil.put("STUDING_LESSON_NAME", lessonBean.lessonName);
            }

            @Override
            public void onPlayStopMethod() {
                isPlaying = false;
                LogUtil.d("JzvdStdListener", "onPlayStopMethod");
            }

            @Override
            public void onPlayCompleteMethod() {
                isPlaying = false;
                LogUtil.d("JzvdStdListener", "onPlayCompleteMethod");
                // On completion the final position is sent at once instead of waiting for the next
                // five-second mark.
                submitLessonStudyData();

                ConfigUtil configUtil = new ConfigUtil(LibraryLessonStudyActivity.this);
                configUtil.put("STUDING_LESSON_ID", "");
                configUtil.put("STUDING_LESSON_NAME", "");
            }

            @Override
            public void onPlayProcessMethod(int second) {
                // The value is replaced, not added to, so seeking backwards lowers the value that
                // is sent next.
                currDuration = second;
                LogUtil.d("JzvdStdListener", "onPlayProcessMethod:"+ second);
            }
        });
    }

    // 开始学习计时
    private void startStudyTiming() {
        // The interval runs for the whole life of the activity but only counts while isPlaying is
        // true; observeOn keeps the counter and the submit calls on the main thread.
        countDownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if(isPlaying) {
                            TIMING_INDEX++;
                            // Example: after five playing ticks TIMING_INDEX is 5 and 5 % 5 == 0,
                            // so the position is sent and counting starts again from 0.
                            if (TIMING_INDEX != 0 && TIMING_INDEX % 5 == 0) {
                                submitLessonStudyData();
                                TIMING_INDEX = 0;
                            }
                        }
                    }
                })
                .subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all videos stops playback, and isPlaying is cleared here as well so the timer
        // stops counting while the screen is hidden.
        Jzvd.releaseAllVideos();
        isPlaying = false;
        // The position so far is sent on leaving the screen, and any RxBus subscriber to
        // OnRefreshLessonStudyEvent is then told to refresh.
        submitLessonStudyData();
        RxBus.getDefault().post(new OnRefreshLessonStudyEvent());
    }

    @Override
    public void speedClick() {
        // The popup is built once and reused on later taps.
        if (videoSpeedPopup == null) {
            videoSpeedPopup = new VideoSpeedPopup(this);
            videoSpeedPopup.setSpeedChangeListener(this);
        }
        videoSpeedPopup.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @Override
    public void speedChange(float speed) {
        changeSpeed(speed);
    }

    private void changeSpeed(float speed) {
        // speedClick can only come from the listener set in refreshLessonView, so videoView is
        // already assigned when this runs.
        videoView.mediaInterface.setSpeed(speed);
        Toast.makeText(this, "正在以" + speed + "X倍速播放", Toast.LENGTH_SHORT).show();
        videoView.speedChange(speed);
    }

    MyViewPagerAdapter tabAdapter;
    private void initPageView(){
        tabAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        binding.viewpager.setAdapter(tabAdapter);
        binding.tablayout.setViewPager(binding.viewpager);
        binding.txtPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lessonBean is null until the detail request succeeds, so taps before then are
                // ignored.
                if (lessonBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Thread type "1" is the same value passed to the circle list page in getItem.
                bundle.putString("THREAD_TYPE", "1");
                bundle.putString("LESSON_ID", lessonBean.lessonId);
                bundle.putString("LESSON_NAME", lessonBean.lessonName);
                startActivity(CircleCreateActivity.class, bundle);
            }
        });
    }

    /**
     * There is one page with no title, so the tab strip shows a single empty tab.
     */
    private final String[] titles = new String[]{""};
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position % titles.length];
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    // initIntent runs before initPageView, so currLessonId is set by the time the
                    // page is created.
                    return LibraryLessonCircleFragment.newInstance(currLessonId, "1");
            }
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer would otherwise keep ticking after the activity is destroyed, so it is stopped
        // here.
        if(countDownSubscription!=null){
            countDownSubscription.unsubscribe();
        }
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.library_lesson_study;
    }

    @Override
    protected void onRightClick() {

    }
}
