/*
 * Hosts the library home as two swipeable tabs, a recommended list and a full list, linked to a
 * tab strip. Other code can also switch tabs by posting an OnRefreshTabEvent on RxBus. The
 * subscription made in onCreateView moves the pager when the event is for module 1001, and
 * onDestroyView releases it. getInstance hands out one shared fragment.
 */
package com.tormevio.artplanet.ui.library;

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

/**
 * @desc 主页
 */
public class LibraryFragment extends BaseFragment {

	private static LibraryFragment instance;

	/**
	 * Creates the fragment lazily and keeps it in a static field, so every call after the first
	 * returns the same object.
	 */
	public static LibraryFragment getInstance() {
		if (instance == null) {
			instance = new LibraryFragment();
		}
		return instance;
	}

	FragmentLibraryBinding binding;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The child fragment manager is used because the tab pages live inside this fragment;
		// BEHAVIOR_SET_USER_VISIBLE_HINT makes each page receive setUserVisibleHint calls as it
		// comes into view.
		tabAdapter = new MyViewPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
		binding = FragmentLibraryBinding.inflate(inflater);
		binding.viewpager.setAdapter(tabAdapter);
		binding.tablayout.setViewPager(binding.viewpager);

		//默认选择第一个页面
		binding.viewpager.setCurrentItem(0);
		initObserverableEvent();
		return binding.getRoot();
	}


	MyViewPagerAdapter tabAdapter;
	private Subscription eventSb;
	private void initObserverableEvent(){
		eventSb = RxBus.getDefault().toObserverable(OnRefreshTabEvent.class)
				.subscribe(new Action1<OnRefreshTabEvent>() {
					@Override
					public void call(OnRefreshTabEvent event) {
						// Only module 1001 is acted on; for example an event with module 1001 and
						// index 1 switches to the 全部 tab.
						if(event.getModule() == 1001 && event.getIndex() <= 2){
							binding.viewpager.setCurrentItem(event.getIndex());
						}
					}
				});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A new subscription is made on every onCreateView, so each one has to be released here;
		// otherwise it would keep writing to a binding whose view is gone.
		eventSb.unsubscribe();
	}

	private String[] titles = new String[]{"推荐", "全部"};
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
			// The modulo keeps any position inside the two titles.
			return titles[position % titles.length];
		}

		@Override
		public Fragment getItem(int i) {
			// Position 0 is the recommended list and position 1 is the full list.
			switch (i) {
				case 0:
					return LibraryRecommendFragment.newInstance();
				case 1:
					return LibraryListFragment.newInstance();
			}
			// Reached only for positions other than 0 and 1, which getCount never reports while
			// there are two titles.
			return null;
		}
	}
}
