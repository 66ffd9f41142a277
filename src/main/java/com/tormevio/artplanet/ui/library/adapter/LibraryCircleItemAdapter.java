/*
 * Binds circle thread entries to one of three row layouts picked by item type: a half-width cover
 * image with the title, a full-width video cover, or a row of up to three thumbnails. Every type
 * first fills the shared author bar with avatar, name and time. Each then sizes its image area
 * from the screen width so images keep a fixed height-to-width ratio, which requires the row's
 * context to be an Activity. LoadMoreModule adds the library's load-more support, and the list
 * starts empty because the constructor passes null data.
 */
package com.tormevio.artplanet.ui.library.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.DetailsListBean;
import com.tormevio.artplanet.bean.ThreadInfoBean;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.mb.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子多响应 adapter
 */
public class LibraryCircleItemAdapter extends BaseMultiItemQuickAdapter<CircleItemEntity, BaseViewHolder>
        implements LoadMoreModule {


    public LibraryCircleItemAdapter() {
        // Each of the three types convert handles is mapped to its layout here; the list starts
        // with no data.
        super(null);
        addItemType(CircleItemEntity.TYPE_SINGLE_BIG, R.layout.activity_library_circle_item_big);
        addItemType(CircleItemEntity.TYPE_SINGLE_VIDEO, R.layout.activity_library_circle_item_video);
        addItemType(CircleItemEntity.TYPE_SINGLE_THREE, R.layout.activity_library_circle_item_three);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleItemEntity item) {
        // An item type other than these three gets no binding at all.
        switch (item.getItemType()) {
            case CircleItemEntity.TYPE_SINGLE_VIDEO:
                convertSingleVideoType(this, helper, item.getData());
                break;
            case CircleItemEntity.TYPE_SINGLE_THREE:
                convertThreeImgType(this, helper, item.getData());
                break;
            case CircleItemEntity.TYPE_SINGLE_BIG:
                convertSingleBigType(this, helper, item.getData());
                break;
        }
    }

    public void convertCommonAuthor(LibraryCircleItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean) {
        helper.getView(R.id.author_bar).setVisibility(View.VISIBLE);
        ShapeableImageView avatarAuthor = helper.getView(R.id.avatar_author);
        TextView txtAuthor = helper.getView(R.id.txt_author);
        TextView txtTime = helper.getView(R.id.txt_submit_time);
        // The avatar URL is built by WebUrl.getUserFaceUrl from the stored photo path, with
        // header_empty shown until it loads or if it fails.
        ImageLoaderHelper.displayImage(WebUrl.getUserFaceUrl(circleBean.fullImgPhoto),
                avatarAuthor, R.mipmap.header_empty);
        txtAuthor.setText(circleBean.stuName);
        txtTime.setText(circleBean.strCreateTime);
    }

    public void convertSingleBigType(LibraryCircleItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean) {
        convertCommonAuthor(adapter, helper, circleBean);
        TextView title = helper.getView(R.id.txt_title);
        title.setText(circleBean.title);
        FrameLayout imgArea = helper.getView(R.id.img_area);
        //计算高度
        Context context = helper.itemView.getContext();
        // Half of the screen minus 30 dp, at a 120:165 ratio. For example, 1080 px minus 90 px is
        // 990, halved to 495 px wide, and 495 * 120 / 165 = 360 px high.
        int width = (Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 30)) / 2;
        int height = width * 120 / 165;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        params.width = width;
        params.height = height;
        imgArea.setLayoutParams(params);
        ImageView imgCover = helper.getView(R.id.img_cover);
        // Without a cover the image area is hidden, so the row shows only the author bar and the
        // title.
        if (!TextUtils.isEmpty(circleBean.threadCover)) {
            ImageLoaderHelper.displayImage(circleBean.threadCover, imgCover, R.mipmap.image_normal);
            imgArea.setVisibility(View.VISIBLE);
        } else {
            imgArea.setVisibility(View.GONE);
        }
    }

    public void convertSingleVideoType(LibraryCircleItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean) {
        convertCommonAuthor(adapter, helper, circleBean);
        TextView title = helper.getView(R.id.txt_title);
        title.setText(circleBean.title);
        FrameLayout imgArea = helper.getView(R.id.img_area);
        //计算高度
        Context context = helper.itemView.getContext();
        // Full width minus 30 dp at a 175:345 ratio. For example, (1080 - 90) * 175 / 345 = 502 px
        // after integer division. Only the height is applied; the width comes from the layout.
        int width = Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 30);
        int height = width * 175 / 345;//图片高宽比
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        params.height = height;
        imgArea.setLayoutParams(params);
        ImageView imgCover = helper.getView(R.id.img_cover);
        ImageLoaderHelper.displayImage(circleBean.threadCover, imgCover, R.mipmap.image_normal);
    }

    public void convertThreeImgType(LibraryCircleItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean) {
        convertCommonAuthor(adapter, helper, circleBean);
        //标题
        Context context = helper.itemView.getContext();
        TextView title = helper.getView(R.id.txt_title);
        title.setText(circleBean.title);
        //三张图
        int[] iconViewIds = new int[]{R.id.imgFl1, R.id.imgFl2, R.id.imgFl3};
        int[] imgViewIds = new int[]{R.id.img1, R.id.img2, R.id.img3};
        int width = (Utils.getScreenWidth((Activity) context));
        // Only details that have a thumbnail count as photos, so the slots fill in list order with
        // those entries alone.
        List<DetailsListBean> list = getPhoto(circleBean.detailsList);
        for (int i = 0; i < 3; i++) {
            ImageView imageView = helper.getView(imgViewIds[i]);
            FrameLayout imgArea = helper.getView(iconViewIds[i]);
            // For example, (1080 - 120) / 3 = 320 px, and 320 * 85 / 110 = 247 px high. Only that
            // height is applied to the slot.
            int itemWidth = (width - Utils.dip2px(context, 40)) / 3;
            int height = itemWidth * 85 / 110;//图片高宽比
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
            params.height = height;
            imgArea.setLayoutParams(params);
            if (i < list.size()) {
                imgArea.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImage(list.get(i).thumbImgPic, imageView, R.mipmap.image_normal);
            } else {
                // An empty slot becomes INVISIBLE rather than GONE, so it keeps its space and the
                // filled slots stay in place at one-third width.
                imgArea.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Keeps the order of the source list. listBeans must not be null, since the loop reads it
     * directly.
     */
    private List<DetailsListBean> getPhoto(List<DetailsListBean> listBeans) {
        ArrayList<DetailsListBean> list = new ArrayList<>();
        for (DetailsListBean bean : listBeans) {
            //如果是图片类型
            if (!TextUtils.isEmpty(bean.thumbImgPic)) {
                list.add(bean);
            }
        }
        return list;
    }

}
