/*
 * Builds a full-width image carousel, sizes it from the screen width, and opens
 * LibraryDetailActivity with the tapped item's courseId. The constructor creates the banner and
 * attaches the event listener. Callers then pass items through setData, which picks the slide mode
 * from the item count before handing the list over. The inner listener inflates one page per item,
 * loads its image and routes page clicks back to onBannerClick. The proportion methods let callers
 * resize the banner after creation.
 */
package com.tormevio.artplanet.ui.library.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.BannerBean;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;
import com.mb.hylibrary.customview.banner.MyBanner;
import com.mb.hylibrary.customview.banner.OnBannerEventListener;
import com.mb.hylibrary.util.Utils;

import java.util.List;

public class LibraryRecommendBannerHelper {
    /**
     * Auto-slide interval passed to MyBanner.setSlideTime.
     */
    private static final int BANNER_SLIDE_TIME = 5000;
    private MyBanner<BannerBean> banner;
    private Activity activity;

    public LibraryRecommendBannerHelper(Activity activity) {
        this.activity = activity;
        initView(this.activity);
    }

    /**
     * 初始化轮播图
     */
    private void initView(final Context context) {
        banner = new MyBanner<>(context);
        banner.setShowIndicator(false);
        banner.setSlideTime(BANNER_SLIDE_TIME);
        //高度
        setBannerHeight(banner);
        banner.setOnBannerClickListener(new MyBannerEventListener(context));
    }

    /**
     * @param infoBeans 给轮播图设置数据
     */
    public void setData(List<BannerBean> infoBeans) {
        // Sliding is stopped before the mode and data change; it is not restarted here, so callers
        // use startSlideBanner when needed.
        banner.stopSlide();
        setBannerSlideMode(banner, infoBeans);
        banner.setBannerBeen(infoBeans);
    }


    /**
     * 设置轮播图滑动模式
     *
     * @param banner
     * @param infoBeans
     */
    private void setBannerSlideMode(MyBanner<BannerBean> banner, List<BannerBean> infoBeans) {
        // A null list or a single item turns off both auto-slide and swiping; two or more items
        // enable both.
        if (infoBeans != null && infoBeans.size() > 1) {
            banner.setAutoSlide(true);
            banner.setPagingEnabled(true);
        } else {
            banner.setAutoSlide(false);
            banner.setPagingEnabled(false);
        }
    }


    /**
     * @param banner
     * 设置高度
     */
    private void setBannerHeight(MyBanner<BannerBean> banner) {
        // Height is screen width × 295 / 690 in integer arithmetic, e.g. a 1080 px screen gives
        // 318600 / 690 = 461 (461.7 truncated).
        banner.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getBannerHeight()));
    }

    /**
     * @return 获取轮播图高度
     */
    public int getBannerHeight() {
        //从屏幕宽度690px算起，图片高度295px
        return Utils.getScreenWidth(activity) * 295 / 690;
    }


    /**
     * Full-width variant: height comes from the screen width and the widthP:heightP ratio.
     */
    public void setBannerHeightProportion(int widthP, int heightP) {
        if (banner != null) {
            banner.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    getBannerHeightProportion(widthP, heightP)));
        }
    }

    /**
     * Fixed-width variant: the given width is used both as the layout width and as the base for
     * the height.
     */
    public void setBannerHeightProportion(int width, int widthP, int heightP) {
        if (banner != null) {
            banner.setLayoutParams(new LinearLayout.LayoutParams(
                    width,
                    getBannerHeightProportion(width, widthP, heightP)));
        }
    }


    /**
     * Multiplication happens before division to keep precision; e.g. a 1080 px screen with 16:9
     * gives 1080 × 9 / 16 = 607 (607.5 truncated). A widthP of 0 throws ArithmeticException.
     */
    public int getBannerHeightProportion(int widthP, int heightP) {
        return Utils.getScreenWidth(activity) * heightP / widthP;
    }

    /**
     * E.g. width 600 with 4:3 gives 600 × 3 / 4 = 450.
     */
    public int getBannerHeightProportion(int width, int widthP, int heightP) {
        return width * heightP / widthP;
    }



    public void stopSlideBanner() {
        banner.stopSlide();
    }

    public void startSlideBanner() {
        banner.startSlide();
    }


    /**
     * Serves every banner page: instantiateItem builds the view, onBannerImgLoad fills it, and
     * onBannerClick handles taps.
     */
    class MyBannerEventListener implements OnBannerEventListener<BannerBean> {
        private Context context;

        MyBannerEventListener(Context context) {
            this.context = context;
        }

        /**
         * 轮播图点击跳转
         */
        @Override
        public void onBannerClick(int position, BannerBean infoBean) {
            //点击跳转页面
            Intent intent = new Intent(context, LibraryDetailActivity.class);
            Bundle bundle = new Bundle();
            // LibraryDetailActivity receives the course id under the key "courseId".
            bundle.putString("courseId", infoBean.courseId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        @Override
        public void onBannerImgLoad(ImageView imageView, int position, BannerBean infoBean) {
            ImageLoaderHelper.displayImage(infoBean.fullBannerImg, imageView, R.mipmap.image_normal);
        }

        @Override
        public Object instantiateItem(ViewGroup parent, final int position, final BannerBean info) {
            // Inflated with the outer activity rather than the listener's context.
            View view = LayoutInflater.from(activity).inflate(R.layout.fragment_library_recommend_banner_item, parent, false);
            ImageView img = view.findViewById(R.id.img_banner);
            // This cast requires img's parent in the item layout to be a FrameLayout; any other
            // parent type throws ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) img.getLayoutParams();
            //设置高度
            params.height = getBannerHeight();
            img.setLayoutParams(params);
            onBannerImgLoad(img, position, info);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerClick(position, info);
                }
            });
            // The page is inserted at index 0 and returned as the page object, in the style of a
            // pager adapter.
            parent.addView(view, 0);
            return view;
        }
    }

    public MyBanner<BannerBean> getBanner() {
        return banner;
    }
}
