/*
 * Binds circle posts in three layouts (video, three images and a single large cover), chosen by
 * each CircleItemEntity's item type. Every type binder first runs convertCommonAuthor and
 * convertCommonInfo on the entity's ThreadInfoBean, then sizes its media area from the screen
 * width. That sizing requires the holder's context to be an Activity. The follow button flips the
 * bean's isFollow field and sends a follow or unfollow request from the signed-in user to the
 * post's author.
 */
package com.tormevio.artplanet.ui.circle.adapter;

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

public class CircleListItemAdapter extends BaseMultiItemQuickAdapter<CircleItemEntity, BaseViewHolder> implements LoadMoreModule {

    public CircleListItemAdapter() {
        // Starts with no data. Each item type that appears in the data needs a layout registered
        // here.
        super(null);
        addItemType(CircleItemEntity.TYPE_SINGLE_VIDEO, R.layout.fragment_circle_list_item_video);
        addItemType(CircleItemEntity.TYPE_SINGLE_THREE, R.layout.fragment_circle_list_item_three);
        addItemType(CircleItemEntity.TYPE_SINGLE_BIG, R.layout.fragment_circle_list_item_big);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleItemEntity item) {
        // A type outside the three registered ones leaves the holder unbound.
        switch (item.getItemType()) {
            case CircleItemEntity.TYPE_SINGLE_BIG:
                convertSingleBigType(this, holder, item.getData());
                break;
            case CircleItemEntity.TYPE_SINGLE_THREE:
                convertThreeImgType(this, holder, item.getData());
                break;
            case CircleItemEntity.TYPE_SINGLE_VIDEO:
                convertSingleVideoType(this, holder, item.getData());
                break;
        }
    }

    private void refreshCare(Context context, TextView mCareTv, int isFollow){
        // Only 1 counts as followed; any other value shows the follow label, and the selected
        // state mirrors the choice.
        if(isFollow == 1){
            mCareTv.setText("已关注");
            mCareTv.setSelected(true);
        } else {
            mCareTv.setText("关注");
            mCareTv.setSelected(false);
        }
    }

    public void convertCommonAuthor(CircleListItemAdapter adapter, BaseViewHolder holder, ThreadInfoBean circleBean) {

        holder.getView(R.id.author_bar).setVisibility(View.VISIBLE);
        ShapeableImageView mAvatarView = holder.getView(R.id.avatar_author);
        TextView mTxtAuthor = holder.getView(R.id.txt_author);
        TextView mTxtSubmitTime = holder.getView(R.id.txt_submit_time);

        // Unlike the comment adapter, this passes the avatar path through WebUrl.getUserFaceUrl
        // before loading.
        ImageLoaderHelper.displayImage(WebUrl.getUserFaceUrl(circleBean.fullImgPhoto), mAvatarView, R.mipmap.header_empty);
        mTxtAuthor.setText(circleBean.stuName);
        mTxtSubmitTime.setText(circleBean.strCreateTime);

        TextView mCareTv = holder.getView(R.id.care_tv);
        refreshCare(holder.itemView.getContext(), mCareTv, circleBean.isFollow);
        mCareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing while the user is not logged in.
                if (UserHelper.isLogin(getContext())) {
                    // The signed-in user is the follower and the post's stuId is the one being
                    // followed.
                    String followUserId = CurrentUserRepository.getCurrentUserId(holder.itemView.getContext());
                    if (circleBean.isFollow == 1) {
                        cancelUserCare(getContext(), followUserId, circleBean.stuId);
                        // The bean flips before the request returns, so the label changes at once
                        // and a rebind of this row shows the new state.
                        circleBean.isFollow = 0;
                    } else {
                        addUserCare(getContext(), followUserId, circleBean.stuId);
                        circleBean.isFollow = 1;
                    }
                    refreshCare(holder.itemView.getContext(), mCareTv, circleBean.isFollow);
                }
            }
        });
    }

    /**
     * Neither callback changes the item; a failure shows the server message.
     */
    public void addUserCare(Context context, String fUserId, String tUserId){
        UserRequestUtils.setFollowUser(context, fUserId, tUserId, new MyObserver<Boolean>(context) {
            @Override
            public void onFailure(int errcode, String errmsg) {
                ToastUtil.showToast(errmsg);
            }

            @Override
            public void onSuccess(Boolean result) {
            }
        });
    }

    public void cancelUserCare(Context context, String fUserId, String tUserId){
        // Sends the unfollow request in the same way addUserCare sends the follow request, with
        // the same toast on failure, leaving isFollow as the tap set it.
        UserRequestUtils.setUnFollowUser(context, fUserId, tUserId, new MyObserver<Boolean>(context) {
            @Override
            public void onFailure(int errcode, String errmsg) {
                ToastUtil.showToast(errmsg);
            }

            @Override
            public void onSuccess(Boolean result) {
            }
        });
    }

    public void convertCommonInfo(CircleListItemAdapter adapter, BaseViewHolder holder, ThreadInfoBean circleBean) {

        Context context = holder.itemView.getContext();
        LinearLayout mCourseInfo = holder.getView(R.id.ll_course_info);
        TextView mTxtCourseName = holder.getView(R.id.txt_course_name);
        mTxtCourseName.setText(circleBean.lessonName);

        // A null or empty lessonName hides the whole course row.
        if(TextUtils.isEmpty(circleBean.lessonName)){
            mCourseInfo.setVisibility(View.GONE);
        } else {
            mCourseInfo.setVisibility(View.VISIBLE);
        }
        mCourseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public void convertSingleBigType(CircleListItemAdapter adapter, BaseViewHolder holder, ThreadInfoBean circleBean) {
        convertCommonAuthor(adapter, holder, circleBean);
        convertCommonInfo(adapter, holder, circleBean);

        TextView mTxtTitle = holder.getView(R.id.txt_title);

        mTxtTitle.setText(circleBean.title);
        FrameLayout imgArea = holder.getView(R.id.img_area);
        int screenWidth = Utils.getScreenWidth((Activity) holder.itemView.getContext());
        // Half the width left after 30dp, kept at a 165:120 ratio. Example: 1080px at density 3
        // gives (1080 - 90) / 2 = 495 wide and 495 * 120 / 165 = 360 high.
        screenWidth = (screenWidth - Utils.dip2px(holder.itemView.getContext(), 30)) / 2;
        int imgH = screenWidth * 120 / 165;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        params.width = screenWidth;
        params.height = imgH;
        imgArea.setLayoutParams(params);
        ImageView mImg = holder.getView(R.id.img_cover);
        // Without a cover, the image area is removed from the layout rather than left blank.
        if (!TextUtils.isEmpty(circleBean.threadCover)) {
            ImageLoaderHelper.displayImage(circleBean.threadCover, mImg, R.mipmap.image_normal);
            imgArea.setVisibility(View.VISIBLE);
        } else {
            imgArea.setVisibility(View.GONE);
        }

    }

    public void convertSingleVideoType(CircleListItemAdapter adapter, BaseViewHolder holder, ThreadInfoBean circleBean) {

        convertCommonAuthor(adapter, holder, circleBean);
        convertCommonInfo(adapter, holder, circleBean);

        TextView mTxtTitle = holder.getView(R.id.txt_title);
        mTxtTitle.setText(circleBean.title);

        FrameLayout imgArea = holder.getView(R.id.img_area);
        int screenWidth = Utils.getScreenWidth((Activity) holder.itemView.getContext());
        screenWidth = screenWidth - Utils.dip2px(holder.itemView.getContext(), 30);
        // Full width minus 30dp at a 345:175 ratio; for example, 990px wide gives 990 * 175 / 345
        // = 502 after integer division.
        int imgH = screenWidth * 175 / 345;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgArea.getLayoutParams();
        // The params are changed in place, and a new layout is requested only when the size
        // differs, so rebinding same-sized rows costs no extra layout pass.
        if (params.height != imgH || params.width != screenWidth) {
            params.height = imgH;
            params.width = screenWidth;
            imgArea.requestLayout();
        }
        ImageView mImg = holder.getView(R.id.img_cover);
        // Loaded even when threadCover is empty, with image_normal as the fallback.
        ImageLoaderHelper.displayImage(circleBean.threadCover, mImg, R.mipmap.image_normal);
    }

    public void convertThreeImgType(CircleListItemAdapter adapter, BaseViewHolder holder, ThreadInfoBean circleBean) {

        convertCommonAuthor(adapter, holder, circleBean);
        convertCommonInfo(adapter, holder, circleBean);

        Context mContext = holder.itemView.getContext();
        TextView mTxtTitle = holder.getView(R.id.txt_title);
        mTxtTitle.setText(circleBean.title);

        int[] flId = {R.id.imgFl1, R.id.imgFl2, R.id.imgFl3};
        int[] imgIds = {R.id.img1, R.id.img2, R.id.img3};
        int screenWidth = Utils.getScreenWidth((Activity) mContext);

        // Only details with a thumbnail count, in their original order; any beyond the third are
        // not shown.
        List<DetailsListBean> imgList = getPhoto(circleBean.detailsList);
        for (int i = 0; i < 3; i++) {
            ImageView img = holder.getView(imgIds[i]);
            FrameLayout fl = holder.getView(flId[i]);

            // The same for every slot: a third of the width left after 40dp, scaled by 85/110.
            // Example: 1080px at density 3 gives (1080 - 120) / 3 = 320, then 320 * 85 / 110 =
            // 247. Only the height is set.
            int imgH = (screenWidth - Utils.dip2px(mContext, 40)) / 3 * 85 / 110;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fl.getLayoutParams();
            params.height = imgH;
            fl.setLayoutParams(params);
            if (i < imgList.size()) {
                fl.setVisibility(View.VISIBLE);
                ImageLoaderHelper.displayImage(imgList.get(i).thumbImgPic, img, R.mipmap.image_normal);
            } else {
                // INVISIBLE rather than GONE, so empty slots keep their space and the filled ones
                // stay in place.
                fl.setVisibility(View.INVISIBLE);
            }
        }
    }

    //获取有封面的资源图片
    private List<DetailsListBean> getPhoto(List<DetailsListBean> lists){
        // A new list is returned, empty when no item has a thumbnail; the input list is left
        // unchanged.
        List<DetailsListBean>backList = new ArrayList<>();
        for(DetailsListBean item:lists){
            if (!TextUtils.isEmpty(item.thumbImgPic)) {
                backList.add(item);
            }
        }
        return backList;
    }
}
