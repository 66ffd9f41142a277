/*
 * Hosts the circle module's four tabs in a ViewPager with a linked tab strip: three
 * CircleListFragment pages with tab types "1", "2" and "3", and a CircleTopicFragment page.
 * getInstance hands out one shared fragment, which onDestroy clears. While the view exists, an
 * RxBus subscription listens for OnRefreshTabEvent and switches the pager to the requested tab; it
 * starts in onCreateView and is cancelled in onDestroyView. The add button opens the add-post
 * dialog through UserHelper.
 */
package com.tormevio.artplanet.ui.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tormevio.artplanet.constant.rxevent.OnRefreshTabEvent;
import com.tormevio.artplanet.databinding.FragmentCircleBinding;
import com.tormevio.artplanet.helper.UserHelper;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.util.RxBus;

import rx.Subscription;

/**
 * 帖子
 */
public class CircleFragment extends BaseFragment {

    /**
     * Created lazily on first call. Every later call returns this same fragment until it is
     * destroyed with its screen.
     */
    private static CircleFragment instance;

    public static CircleFragment getInstance() {
        if(instance == null) {
            instance = new CircleFragment();
        }
        return instance;
    }
    FragmentCircleBinding binding;
    /**
     * Sets the page count and the page titles, and bounds the tab index that refresh events may
     * select.
     */
    private String[] titles = {"最新", "推荐", "关注", "话题"};

    MyViewPagerAdapter tabAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pages are told of visibility through setUserVisibleHint.
        tabAdapter = new MyViewPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The adapter is set before the tab strip is linked to the pager, so the strip sees all
        // four pages and their titles.
        binding = FragmentCircleBinding.inflate(inflater);
        binding.viewpager.setAdapter(tabAdapter);
        binding.tablayout.setViewPager(binding.viewpager);
        binding.viewpager.setCurrentItem(0);
        binding.imgAddPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHelper.showAddPostDialog(getActivity());
            }
        });
        initObserverableEvent();
        return binding.getRoot();
    }

    private Subscription eventSb;
    private void initObserverableEvent(){

        // 1002: circle module
        eventSb = RxBus.getDefault().toObserverable(OnRefreshTabEvent.class).subscribe(onRefreshEvent -> {
            // Index 0 to 3 selects a tab, so 3 opens the topic page; an index of 4 or more is
            // ignored.
            if(onRefreshEvent.getModule() == 1002 && onRefreshEvent.getIndex()<= titles.length-1){
                binding.viewpager.setCurrentItem(onRefreshEvent.getIndex());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the subscribe in onCreateView, so each new view has one subscription and the
        // handler never reaches a binding whose view is gone.
        eventSb.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next screen gets a new fragment, not this one with the old screen's views.
        if (instance == this) {
            instance = null;
        }
    }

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
            // For the positions in use, 0 to 3, the modulo leaves the position unchanged.
            return titles[position % titles.length];
        }

        @Override
        public Fragment getItem(int i) {
            // Each call builds a new page. Positions past 3 are never asked for, because getCount
            // returns titles.length.
            switch (i)
            {
                case 0:
                    return CircleListFragment.newInstance("1");
                case 1:
                    return CircleListFragment.newInstance("2");
                case 2:
                    return CircleListFragment.newInstance("3");
                case 3:
                    return CircleTopicFragment.newInstance();
            }
            return null;
        }
    }
}
