// Stand-in for com.mb.hylibrary (the maker's library, not served): what a MyBanner asks of its user.
package com.mb.hylibrary.customview.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

public interface OnBannerEventListener<T> {
    void onBannerClick(int position, T item);

    void onBannerImgLoad(ImageView imageView, int position, T item);

    /**
     * Builds the page, adds it to parent and returns it.
     */
    Object instantiateItem(ViewGroup parent, int position, T item);
}
