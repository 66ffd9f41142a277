/*
 * Binds the home feed's thread cards, choosing one of three layouts per item: a large single
 * cover, a video cover, or a row of up to three thumbnails. convert dispatches on the item type.
 * Each type binder first fills the shared author bar and course row, then sizes its image area
 * from the screen width. The author bar's follow button flips the bean's isFollow flag at once and
 * sends a follow or unfollow request, showing a toast only if the request fails. Every binder
 * casts the item view's context to Activity to read the screen width, so the list must be hosted
 * in an Activity.
 */
package com.tormevio.artplanet.ui.home.adapter;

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
import com.tormevio.artplanet.helper.UserHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.ToastUtil;
import com.mb.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeListItemAdapter extends BaseMultiItemQuickAdapter<CircleItemEntity, BaseViewHolder> implements LoadMoreModule {

    private boolean showUserBar;//是否显示 头像 关注 消息来源等module

    /**
     * Starts with no data. Each item type is registered with its own layout, and the showUserBar
     * value given here applies to every card this adapter binds.
     */
    public HomeListItemAdapter(boolean showUserBar) {
        super(null);
        this.showUserBar = showUserBar;
        addItemType(CircleItemEntity.TYPE_SINGLE_VIDEO, R.layout.fragment_home_list_item_video);
        addItemType(CircleItemEntity.TYPE_SINGLE_THREE, R.layout.fragment_home_list_item_three);
        addItemType(CircleItemEntity.TYPE_SINGLE_BIG, R.layout.fragment_home_list_item_big);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleItemEntity item) {
        // An item type other than the three registered ones matches no case and gets no binding
        // here.
        switch (item.getItemType()) {
            case CircleItemEntity.TYPE_SINGLE_BIG:
                convertSingleBigType(this, helper, item.getData(), showUserBar);
                break;
            case CircleItemEntity.TYPE_SINGLE_THREE:
                convertThreeImgType(this, helper, item.getData(), showUserBar);
                break;
            case CircleItemEntity.TYPE_SINGLE_VIDEO:
                convertSingleVideoType(this, helper, item.getData(), showUserBar);
                break;
        }
    }

    /**
     * isFollow equal to 1 means followed, and any other value is treated as not followed. The text
     * and selected state are switched together.
     */
    private void refreshCare(Context context, TextView careTv, int isFollow) {
        if (isFollow == 1) {
            careTv.setText("已关注");
            careTv.setSelected(true);
        } else {
            careTv.setText("关注");
            careTv.setSelected(false);
        }
    }

    /**
     * Fills the author bar from the thread bean when showUserBar is true. Otherwise the bar is
     * hidden and no follow listener is set.
     */
    public void convertCommonAuthor(HomeListItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean, boolean showUserBar) {
        if (showUserBar) {
            helper.getView(R.id.author_bar).setVisibility(View.VISIBLE);
            ShapeableImageView avatarAuthor = helper.getView(R.id.avatar_author);
            TextView txtAuthor = helper.getView(R.id.txt_author);
            TextView txtSubmitTime = helper.getView(R.id.txt_submit_time);
            ImageLoaderHelper.displayImage(WebUrl.getUserFaceUrl(circleBean.fullImgPhoto), avatarAuthor, R.mipmap.header_empty);
            txtAuthor.setText(circleBean.stuName);
            txtSubmitTime.setText(circleBean.strCreateTime);
            TextView careTv = helper.getView(R.id.care_tv);
            refreshCare(helper.itemView.getContext(), careTv, circleBean.isFollow);
            // A new listener is set on every bind, so a recycled view always acts on the bean it
            // currently shows.
            careTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When not logged in, the tap does nothing here. Otherwise the flag is flipped
                    // and the label redrawn right away, without waiting for the server reply.
                    if (UserHelper.isLogin(getContext())) {
                        String userId = CurrentUserRepository.getCurrentUserId(helper.itemView.getContext());
                        if (circleBean.isFollow == 1) {
                            cancelUserCare(getContext(), userId, circleBean.stuId);
                            circleBean.isFollow = 0;
                        } else {
                            addUserCare(getContext(), userId, circleBean.stuId);
                            circleBean.isFollow = 1;
                        }
                        refreshCare(helper.itemView.getContext(), careTv, circleBean.isFollow);
                    }
                }
            });
        } else {
            helper.getView(R.id.author_bar).setVisibility(View.GONE);
        }

    }

    public void addUserCare(Context context, String userId, String careId) {
        // Nothing is done on success because the caller has already updated isFollow and the
        // label.
        UserRequestUtils.setFollowUser(context, userId, careId, new MyObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean data) {

            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * A failed unfollow, like a failed follow, shows the server message as a toast.
     */
    public void cancelUserCare(Context context, String userId, String careId) {
        UserRequestUtils.setUnFollowUser(context, userId, careId, new MyObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean data) {

            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


    public void convertCommonInfo(HomeListItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean) {
        Context context = helper.itemView.getContext();
        LinearLayout llCourseInfo = helper.getView(R.id.ll_course_info);
        TextView txtCourseName = helper.getView(R.id.txt_course_name);
        txtCourseName.setText(circleBean.lessonName);
        // An empty or null lesson name hides the whole course row.
        if (TextUtils.isEmpty(circleBean.lessonName)) {
            llCourseInfo.setVisibility(View.GONE);
        } else {
            llCourseInfo.setVisibility(View.VISIBLE);
        }
        llCourseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void convertSingleBigType(HomeListItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean, boolean showUserBar) {
        convertCommonAuthor(adapter, helper, circleBean, showUserBar);
        convertCommonInfo(adapter, helper, circleBean);
        TextView txtTitle = helper.getView(R.id.txt_title);
        txtTitle.setText(circleBean.title);
        FrameLayout imgArea = helper.getView(R.id.img_area);
        Context context = helper.itemView.getContext();
        //图片自适应 165*120的宽高比例 占满一列
        int imgwidth = (Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 60)) / 2;
        int imgHeight = imgwidth * 120 / 165;
        LinearLayout.LayoutParams imgAreaLP = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        imgAreaLP.width = imgwidth;
        imgAreaLP.height = imgHeight;
        imgArea.setLayoutParams(imgAreaLP);

        ImageView imgCover = helper.getView(R.id.img_cover);
        // Without a cover, the whole image area is hidden, so the card shows only text.
        if (!TextUtils.isEmpty(circleBean.threadCover)) {
            ImageLoaderHelper.displayImage(circleBean.threadCover, imgCover, R.mipmap.image_normal);
            imgArea.setVisibility(View.VISIBLE);
        } else {
            imgArea.setVisibility(View.GONE);
        }
    }


    public void convertSingleVideoType(HomeListItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean, boolean showUserBar) {
        convertCommonAuthor(adapter, helper, circleBean, showUserBar);
        convertCommonInfo(adapter, helper, circleBean);
        TextView txtTitle = helper.getView(R.id.txt_title);
        txtTitle.setText(circleBean.title);
        FrameLayout imgArea = helper.getView(R.id.img_area);
        Context context = helper.itemView.getContext();
        //图片自适应 视频345*175 占满一列
        int imgwidth = Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 60);
        // Example: a 1080 px screen minus 60 dp (180 px) gives 900 px, so the height is 900 * 175
        // / 345 = 456. Only the height is set; the width stays as the layout defines it.
        int imgHeight = imgwidth * 175 / 345;
        LinearLayout.LayoutParams imgAreaLP = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        imgAreaLP.height = imgHeight;
        imgArea.setLayoutParams(imgAreaLP);

        ImageView imgCover = helper.getView(R.id.img_cover);
        // Unlike the big type, the image area is never hidden here, even when threadCover is
        // empty.
        ImageLoaderHelper.displayImage(circleBean.threadCover, imgCover, R.mipmap.image_normal);
    }

    public void convertThreeImgType(HomeListItemAdapter adapter, BaseViewHolder helper, ThreadInfoBean circleBean, boolean showUserBar) {
        convertCommonAuthor(adapter, helper, circleBean, showUserBar);
        convertCommonInfo(adapter, helper, circleBean);
        Context context = helper.itemView.getContext();
        TextView txtTitle = helper.getView(R.id.txt_title);
        txtTitle.setText(circleBean.title);
        int[] FlIds = new int[]{R.id.imgFl1, R.id.imgFl2, R.id.imgFl3};
        int[] imageIds = new int[]{R.id.img1, R.id.img2, R.id.img3};
        int screenWidth = Utils.getScreenWidth((Activity) context);
        // Only details with a non-empty thumbnail count, so the slots fill from the first usable
        // image onward.
        List<DetailsListBean> images = getPhoto(circleBean.detailsList);
        for (int i = 0; i < 3; i++) {
            ImageView img = helper.getView(imageIds[i]);
            FrameLayout imgFl = helper.getView(FlIds[i]);
            int imgwidth = screenWidth - Utils.dip2px(context, 70);
            // The width is divided by 3 before scaling, so truncation happens twice. A 1080 px
            // screen at density 3 gives 870 px, 870 / 3 = 290, and 290 * 85 / 110 = 224. All three
            // slots get the same height.
            int imgeHeight = imgwidth / 3 * 85 / 110;
            //图片自适应高度
            LinearLayout.LayoutParams imgAreaLP = (LinearLayout.LayoutParams) imgFl.getLayoutParams();
            imgAreaLP.height = imgeHeight;
            imgFl.setLayoutParams(imgAreaLP);
            if (i < images.size()) {
                imgFl.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImage(images.get(i).thumbImgPic, img, R.mipmap.image_normal);
            } else {
                // INVISIBLE instead of GONE keeps the empty slot's space in the row.
                imgFl.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Returns a new list in the original order, dropping entries whose thumbImgPic is null or
     * empty. An empty input gives an empty list.
     */
    private List<DetailsListBean> getPhoto(List<DetailsListBean> detailsListBeanList) {
        List<DetailsListBean> result = new ArrayList<>();
        for (DetailsListBean detailsListBean : detailsListBeanList) {
            if (!TextUtils.isEmpty(detailsListBean.thumbImgPic)) {
                result.add(detailsListBean);
            }
        }
        return result;
    }


}
