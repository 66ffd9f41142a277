/*
 * Hosts the app's five main tabs. A view pager that cannot be swiped holds the home, library,
 * video, circle and mine fragments, and the bottom navigation bar chooses the page, so positions 0
 * to 4 must match between the adapter and the order of the bar's items. An RxBus subscription made
 * in onCreate lets other screens hide the bar, or show it at a given tab, and onDestroy releases
 * it. A version check starts at launch and videos are released on pause.
 */
package com.tormevio.artplanet;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.jzvd.Jzvd;

import com.tormevio.artplanet.constant.rxevent.ChangeNavigationBarEvent;
import com.tormevio.artplanet.databinding.ActivityMainBinding;
import com.tormevio.artplanet.helper.CheckVersionHelper;
import com.tormevio.artplanet.ui.circle.CircleFragment;
import com.tormevio.artplanet.ui.home.HomeFragment;
import com.tormevio.artplanet.ui.library.LibraryFragment;
import com.tormevio.artplanet.ui.mine.MineFragment;
import com.tormevio.artplanet.ui.video.VideoFragment;
import com.mb.hylibrary.baseui.BaseActivity;
import com.mb.hylibrary.components.navigationbar.BottomNavigationBarItem;
import com.mb.hylibrary.components.navigationbar.OnTabSelectedListener;
import com.mb.hylibrary.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class MainActivity extends BaseActivity {

    ActivityMainBinding binding;

    /**
     * Kept so that onDestroy can release the navigation-bar subscription and stop the bus from
     * calling into a destroyed activity's views.
     */
    private Subscription eventSb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViewPager();
        initNavigationBar();
        checkVersion();
        // A visible event also selects the event's index, so one message can both restore the bar
        // and switch tabs; a hidden event ignores the index.
        eventSb = RxBus.getDefault().toObserverable(ChangeNavigationBarEvent.class).subscribe(new Action1<ChangeNavigationBarEvent>() {
            @Override
            public void call(ChangeNavigationBarEvent changeNavigationBarEvent) {
                if (binding.navigationBar != null) {
                    if (!changeNavigationBarEvent.isVisBottomBar) {
                        binding.navigationBar.setVisibility(View.GONE);
                    } else {
                        binding.navigationBar.setVisibility(View.VISIBLE);
                        binding.navigationBar.setSelectedPosition(changeNavigationBarEvent.getIndex());
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video once the activity is paused, so playback from the video tab does
        // not go on behind other screens.
        Jzvd.releaseAllVideos();
    }

    private CheckVersionHelper checkVersionHelper;

    private void checkVersion() {
        // Every callback below is empty, so what the user sees during the check depends only on
        // the helper.
        checkVersionHelper = new CheckVersionHelper(this);
        checkVersionHelper.setCallback(new CheckVersionHelper.CheckVersionCallback() {
            @Override
            public void onCheckStart() {

            }

            @Override
            public void onCheckFinish() {

            }

            @Override
            public void onShowDialog() {

            }

            @Override
            public void onCheckNoNewVersion(String message) {

            }

            @Override
            public void onCheckError(String errorMsg) {

            }
        });
        checkVersionHelper.checkVersion();
    }

    private void initViewPager() {
        // A limit of 5 on five pages keeps each created tab fragment alive, so switching tabs does
        // not rebuild them.
        binding.viewpager.setOffscreenPageLimit(5);
        // Swiping is off, so pages change only through the navigation bar.
        binding.viewpager.setPagingEnabled(false);
        binding.viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return HomeFragment.getInstance();
                    case 1:
                        return LibraryFragment.getInstance();
                    case 2:
                        return VideoFragment.getInstance();
                    case 3:
                        return CircleFragment.getInstance();
                    case 4:
                        return MineFragment.getInstance();
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                return 5;
            }
        });
    }

    private void initNavigationBar() {
        binding.navigationBar
                .addItem(new BottomNavigationBarItem(R.mipmap.tab_home,
                        R.mipmap.tab_home_s, getString(R.string.title_home)))
                .addItem(new BottomNavigationBarItem(R.mipmap.tab_box,
                        R.mipmap.tab_box_s, getString(R.string.title_library)))
                .addItem(new BottomNavigationBarItem(R.mipmap.tab_library,
                        R.mipmap.tab_library_s, getString(R.string.title_video)))
                .addItem(new BottomNavigationBarItem(R.mipmap.tab_circle,
                        R.mipmap.tab_circle_s, getString(R.string.title_circle)));
        binding.navigationBar.addItem(new BottomNavigationBarItem(R.mipmap.tab_user,
                R.mipmap.tab_user_s, getString(R.string.title_mine)));
        // initialise runs only after all five items are added, so the bar is built with its full
        // set.
        binding.navigationBar.initialise();
        binding.navigationBar.setOnTabSelectedListener(new OnTabSelectedListener() {

            /**
             * 在选中的时候回调
             *
             */
            @Override
            public void onTabSelected(int position) {
                if (binding.viewpager != null) {
                    // Passing false switches the page without the scroll animation.
                    binding.viewpager.setCurrentItem(position, false);
                }
                /**
                 * 监听选中"个人中心页面"
                 */
                if (position == 4) {
                    // Position 4 is the mine tab: it draws under the status bar and refreshes user
                    // info each time it is selected, while every other tab restores the normal
                    // status bar.
                    setOverStatusBar();
                    MineFragment.getInstance().syncUserInfo();
                }else{
                    clearOverStatusBar();
                }

            }

            /**
             * 在点击已经选中的时候回调
             *
             */
            @Override
            public void onTabReselected(int position) {
            }

            /**
             * 在没有选中的时候回调
             *
             */
            @Override
            public void onTabUnselected(int position) {

            }
        });


    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back is not passed to the default handling; the whole task moves to the background
            // instead, so this activity is not finished.
            moveTaskToBack(false);
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventSb.unsubscribe();
    }
}
