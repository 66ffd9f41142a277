/*
 * Hosts a two-tab pager whose first page shows recommended video courses and whose second shows
 * the user's own courses, with the tab strip tied to the pager. getInstance hands out one shared
 * fragment. Each onCreateView rebuilds the pager adapter and subscribes to OnRefreshTabEvent on
 * the RxBus, so other screens can switch the selected tab. onDestroyView ends that subscription.
 */
package com.tormevio.artplanet.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tormevio.artplanet.constant.rxevent.OnRefreshTabEvent;
import com.tormevio.artplanet.databinding.FragmentLibraryBinding;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class VideoFragment extends BaseFragment {
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static VideoFragment instance;
    FragmentLibraryBinding binding;
    private String[] titles = {"推荐", "我的"};
    MyViewPagerAdapter tabAdapter;
    private Subscription eventSb;

    /**
     * Creates the tab pages by position under the child fragment manager, and titles them from the
     * titles array.
     */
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
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Any position other than 0 or 1 returns null. getCount keeps the pager to those two
            // positions.
            switch (position) {
                case 0:
                    fragment = VideoRecommendFragment.newInstance();
                    break;
                case 1:
                    fragment = VideoMyCourseFragment.newInstance();
                    break;
            }
            return fragment;
        }
    }

    public static VideoFragment getInstance() {
        if (null == instance) instance = new VideoFragment();
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The child fragment manager makes the tab pages belong to this fragment rather than to
        // the activity.
        tabAdapter = new MyViewPagerAdapter(getChildFragmentManager(), 0);
        binding = FragmentLibraryBinding.inflate(inflater);
        binding.viewpager.setAdapter(tabAdapter);
        binding.tablayout.setViewPager(binding.viewpager);
        binding.viewpager.setCurrentItem(0);
        initObserverableEvent();
        return binding.getRoot();
    }

    private void initObserverableEvent() {
        eventSb = RxBus.getDefault().toObserverable(OnRefreshTabEvent.class)
                .subscribe(new Action1<OnRefreshTabEvent>() {
                    @Override
                    public void call(OnRefreshTabEvent onRefreshTabEvent) {
                        // Only events with module 1001 are acted on, and their index chooses the
                        // pager page.
                        if (onRefreshTabEvent.getModule() == 1001) {
                            if (onRefreshTabEvent.getIndex() <= 2) {
                                binding.viewpager.setCurrentItem(onRefreshTabEvent.getIndex());
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscription taken in onCreateView, so events no longer reach a binding whose
        // view is gone.
        eventSb.unsubscribe();
    }
}
