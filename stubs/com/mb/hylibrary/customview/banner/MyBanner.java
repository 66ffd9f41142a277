// Stand-in for com.mb.hylibrary (the maker's library, not served): a sliding picture banner.
package com.mb.hylibrary.customview.banner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The listener builds the pages. With auto slide on and two or more items, the banner moves to the
 * next page every slide time and from the last back to the first; the indicator shows "n/size".
 */
public class MyBanner<T> extends FrameLayout {
    private final ScrollControlViewPager viewPager;
    private final TextView indicator;
    private final Runnable slide = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
            postDelayed(this, slideTime);
        }
    };
    private List<T> items = new ArrayList<>();
    private OnBannerEventListener<T> listener;
    private int slideTime;
    private boolean autoSlide;

    public MyBanner(Context context) {
        super(context);
        viewPager = new ScrollControlViewPager(context);
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicator = new TextView(context);
        indicator.setTextColor(0xFFFFFFFF);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        indicator.setPadding(padding, padding, padding, padding);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + items.size());
            }
        });
    }

    public void setShowIndicator(boolean show) {
        indicator.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSlideTime(int slideTime) {
        this.slideTime = slideTime;
    }

    public void setOnBannerClickListener(OnBannerEventListener<T> listener) {
        this.listener = listener;
    }

    public void setAutoSlide(boolean autoSlide) {
        this.autoSlide = autoSlide;
    }

    public void setPagingEnabled(boolean enabled) {
        viewPager.setPagingEnabled(enabled);
    }

    /**
     * Shows the items from the first one and starts sliding; null shows none.
     */
    public void setBannerBeen(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MyBanner.this.items.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return listener.instantiateItem(container, position, MyBanner.this.items.get(position));
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        indicator.setText(this.items.isEmpty() ? null : "1/" + this.items.size());
        startSlide();
    }

    public void startSlide() {
        stopSlide();
        if (autoSlide && items.size() > 1) {
            postDelayed(slide, slideTime);
        }
    }

    public void stopSlide() {
        removeCallbacks(slide);
    }
}
