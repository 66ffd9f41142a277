/*
 * Shows a swipeable pager of zoomable images from the "pic_array" extra, opening at the index in
 * "pic_cur" and keeping an "n/total" counter up to date. Strings starting with "http" are loaded
 * as URLs and any others as local files. Tapping an image toggles the back and save buttons
 * together. The save button saves imageChooseUrl, which the pager listener keeps pointed at the
 * selected page. The adapter's constructor assigns the shared imagelist, so the adapter must exist
 * before the counter or listener read it.
 */
package com.tormevio.artplanet.ui.display;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.baseui.BaseActivity;
import com.mb.hylibrary.components.ViewPagerFixed;
import com.mb.hylibrary.helper.StatusBarHelper;
import com.mb.hylibrary.util.SaveImgUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ZoomImageShowActivity extends BaseActivity implements View.OnClickListener {
	
    private ViewPagerFixed mViewPager;
    private ImageView backBtn, saveBtn;
    /**
     * Replaced by the extra's list when the adapter is built; until then it is this empty list.
     */
    private ArrayList<String> imagelist = new ArrayList<>();
    private TextView currentPage;
    /**
     * Starts as the first image from the adapter constructor and then follows the selected page.
     */
    private String imageChooseUrl;
    private SaveImgUtil saveImgUtil;//保存图片工具类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.transparencyBar(ZoomImageShowActivity.this);
        setContentView(R.layout.activity_zoom_image_show);
        saveImgUtil = new SaveImgUtil(this);
        findView();
        initViewPager();
    }

    private void findView() {
        mViewPager = findViewById(R.id.viewpager);
        backBtn = findViewById(R.id.back_btn);
        saveBtn = findViewById(R.id.download_btn);
        currentPage = findViewById(R.id.currentPage);

        backBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
    }

    private void initViewPager(){
        // The adapter is created first because its constructor sets imagelist, which the counter
        // on the next lines reads.
        mViewPager.setAdapter(new SamplePagerAdapter(getIntent().getStringArrayListExtra("pic_array")));
        int current = getIntent().getIntExtra("pic_cur", 0);
        // The counter is 1-based: "pic_cur" 2 with 5 images shows "3/5".
        currentPage.setText(""+(current+1)+"/"+imagelist.size());
        // Registered before setCurrentItem so that opening on another page goes through
        // onPageSelected; for page 0, imageChooseUrl already holds the first entry.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // An index outside imagelist is logged here rather than crashing the pager.
                try {
                    Log.e("mmicoo", "this is position 3  " + position);
                    imageChooseUrl = imagelist.get(position);
                    currentPage.setText("" + (position+1) + "/" + imagelist.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setCurrentItem(current);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared ImageLoader's pending display tasks when the screen closes.
        ImageLoader.getInstance().stop();
    }
    
    /**
     * Both buttons are keyed off backBtn's visibility, so they always show or hide together.
     */
    private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener{
        @Override
        public void onPhotoTap(View view, float x, float y) {
            if(backBtn.getVisibility() == View.GONE){
                backBtn.setVisibility(View.VISIBLE);
                saveBtn.setVisibility(View.VISIBLE);
            }else{
                backBtn.setVisibility(View.GONE);
                saveBtn.setVisibility(View.GONE);
            }
        }
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.download_btn:
            	// Saves the image of the page currently selected.
            	saveImgUtil.saveImage(imageChooseUrl);
                break;
        }
    }

    private class SamplePagerAdapter extends PagerAdapter {
        private ImageLoader imageLoader = ImageLoader.getInstance();
        /**
         * One placeholder covers loading, an empty URI and failure, and loaded images are cached
         * on disk.
         */
        private DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.imageshow_no_newspic)
                .showImageForEmptyUri(R.mipmap.imageshow_no_newspic)
                .showImageOnFail(R.mipmap.imageshow_no_newspic)
                .cacheOnDisk(true)
                .build();
        public SamplePagerAdapter(ArrayList<String> pic) {
        	imagelist = pic;
            // For an empty list, get(0) throws and is caught here, leaving imageChooseUrl null.
            try {
            	if(imagelist.size()>=0){
            		imageChooseUrl=imagelist.get(0);
            	}
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            return imagelist.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // Out-of-range positions, and failures while building the view, return null instead of
            // a page view.
            if (position>=0&&position<imagelist.size()) {
                try {
                    PhotoView photoView = new PhotoView(container.getContext());
                    photoView.setOnPhotoTapListener(new PhotoTapListener());
                    container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT,
                            ViewPager.LayoutParams.MATCH_PARENT);
                    if(imagelist.get(position).startsWith("http")){
                    	 imageLoader.displayImage(imagelist.get(position), photoView, options, null);
                    }else{
                    	 imageLoader.displayImage("file://" + imagelist.get(position), photoView, options, null);
                    } 
                    return photoView;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The pending load is cancelled before the view is removed, so a late load does not
            // target a discarded page.
            imageLoader.cancelDisplayTask((ImageView) object);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so identity comparison
            // is enough.
            return view == object;
        }
    }
}
