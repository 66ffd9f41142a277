/*
 * Binds the head of a post-detail list from a ThreadInfoBean, as either an image post or a video
 * post depending on each entity's view type. Both paths share the same author row (avatar, name,
 * follow button, time) and the same like and course-tag row. Image posts fill a FlexboxLayout with
 * one inflated ImageView per detail file, and a tap opens a zoomable gallery. Video posts size a
 * container from the first file's dimensions and set up one of two players. Follow and like taps
 * change nothing locally; they are passed, with the current user id, to the callback given at
 * construction.
 */
package com.tormevio.artplanet.ui.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.DetailsListBean;
import com.tormevio.artplanet.bean.ThreadInfoBean;
import com.tormevio.artplanet.bean.entity.PostDetailHeadItemEntity;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.ui.display.ZoomImageShowActivity;
import com.tormevio.artplanet.ui.display.tiktok.JzViewOutlineProvider;
import com.tormevio.artplanet.ui.display.tiktok.JzvdStdVideoItem;
import com.tormevio.artplanet.ui.display.tiktok.JzvdStdVideoLandItem;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;
import com.mb.hylibrary.util.LogUtil;
import com.mb.hylibrary.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PostDetailHeadAdapter extends BaseMultiItemQuickAdapter<PostDetailHeadItemEntity, BaseViewHolder> {

    /**
     * View-type keys registered with addItemType; an entity whose type matches neither has no
     * layout or binding here.
     */
    private static final int TYPE_DYNAMIC = 1;
    private static final int TYPE_VIDEO = 2;

    /**
     * Receives follow and like actions; when it is null, those taps do nothing.
     */
    private onPostDetailOptCallBack onPostDetailOptCallBack;

    public PostDetailHeadAdapter(List<PostDetailHeadItemEntity> data, onPostDetailOptCallBack onPostDetailOptCallBack) {
        super(data);
        // Each entity's item type picks which of these two layouts its holder inflates.
        addItemType(TYPE_DYNAMIC, R.layout.activity_post_detail_thread_1_item);
        addItemType(TYPE_VIDEO, R.layout.activity_post_detail_thread_2_item);
        this.onPostDetailOptCallBack = onPostDetailOptCallBack;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostDetailHeadItemEntity item) {
        // Dispatches on the holder's view type, so the layout and the binder always match; other
        // types are left unbound.
        switch (helper.getItemViewType()) {
            case TYPE_DYNAMIC:
                convertThreadDynamic(helper, item.getData());
                break;
            case TYPE_VIDEO:
                convertThreadVideo(helper, item.getData());
                break;
            default:
        }
    }

    private void convertThreadDynamic(BaseViewHolder helper, final ThreadInfoBean threadInfoBean) {
        ShapeableImageView userImage = helper.getView(R.id.avatar_author);
        TextView author = helper.getView(R.id.txt_author);
        TextView careBtn = helper.getView(R.id.care_tv);
        TextView timeInfo = helper.getView(R.id.txt_submit_time);
        TextView mTitle = helper.getView(R.id.itemTitle);
        FlexboxLayout flexBoxLayout = helper.getView(R.id.flexBox);
        TextView mSupportBtn = helper.getView(R.id.supportBtn);
        LinearLayout circleSubjectLl = helper.getView(R.id.circle_subject_Ll);
        LinearLayout circleLl = helper.getView(R.id.circle_Ll);
        TextView circleTv = helper.getView(R.id.circle_tv);

        mTitle.setText(threadInfoBean.title);

        initHead(helper, threadInfoBean, userImage, author, careBtn, timeInfo);
        initSupport(helper, threadInfoBean, mSupportBtn, circleSubjectLl, circleLl, circleTv);

        // Usable width is the window width minus 39dp (78/2). For a 1080px window at density 3,
        // that is 1080 - 117 = 963px.
        int mPicmaxWidth = Utils.getWindowWidth(helper.itemView.getContext()) - Utils.dip2px(helper.itemView.getContext(), 78f / 2);

        int layoutWidth = mPicmaxWidth / 2;
        int layoutHeight;
        int imgWidth = layoutWidth;
        // With more than one file, images are half width in an 85:62 box: 963/2 = 481 wide and
        // 481*62/85 = 350 high, using integer division. A single file spans the full 963px at
        // 67:38, giving 546 high.
        if (threadInfoBean.detailsList != null && threadInfoBean.detailsList.size() > 1) {
            layoutHeight = layoutWidth * 62 / 85;
        } else {
            layoutHeight = mPicmaxWidth * 38 / 67;
            imgWidth = mPicmaxWidth;
        }

        //重绘imageView时必须先移除之前的imageview 否则将重新调用之前的资源
        flexBoxLayout.removeAllViews();
        // A null detailsList leaves the box empty once the old views are removed.
        if (threadInfoBean.detailsList != null) {
            for (int i = 0; i < threadInfoBean.detailsList.size(); i++) {
                final String url = threadInfoBean.detailsList.get(i).fullFileUrl;
                // Copied into a final local so each click listener keeps its own position.
                final int index = i;
                ImageView imageView =
                        (ImageView) LayoutInflater.from(helper.itemView.getContext()).inflate(R.layout.activity_post_file_item, flexBoxLayout, false);
                ImageLoaderHelper.displayImage(url, imageView, R.mipmap.image_normal);
                // The view is inflated with flexBoxLayout as parent without attaching, so it
                // carries FlexboxLayout.LayoutParams and this cast holds.
                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) imageView.getLayoutParams();

                params.width = imgWidth;
                params.height = layoutHeight;
                imageView.setLayoutParams(params);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL list is rebuilt from detailsList at click time, so the gallery
                        // shows every file and opens at the tapped index.
                        ArrayList<String> urls = new ArrayList<>();
                        for (DetailsListBean detailsBean : threadInfoBean.detailsList) {
                            urls.add(detailsBean.fullFileUrl);
                        }
                        preview(urls, index, helper.itemView.getContext());
                    }
                });
                flexBoxLayout.addView(imageView);
            }
        }
    }

    /**
     * 处理视频
     */
    private void convertThreadVideo(BaseViewHolder helper, final ThreadInfoBean threadInfoBean) {
        ShapeableImageView userImage = helper.getView(R.id.avatar_author);
        TextView author = helper.getView(R.id.txt_author);
        TextView careBtn = helper.getView(R.id.care_tv);
        TextView timeInfo = helper.getView(R.id.txt_submit_time);
        TextView mSupportBtn = helper.getView(R.id.supportBtn);
        TextView mTitle = helper.getView(R.id.itemTitle);
        LinearLayout circleSubjectLl = helper.getView(R.id.circle_subject_Ll);
        LinearLayout circleLl = helper.getView(R.id.circle_Ll);
        TextView circleTv = helper.getView(R.id.circle_tv);
        mTitle.setText(threadInfoBean.title);

        FrameLayout videoRl = helper.getView(R.id.videoRl);

        //根据屏幕宽度得到最大显示宽高
        int width = Utils.getScreenWidth((Activity) helper.itemView.getContext()) - Utils.dip2px(helper.itemView.getContext(), 29f);
        // Default box is 345:190. For example, 1080 - 87 = 993 wide gives 993*190/345 = 546 high.
        int height = width * 190 / 345;

        //根据视频资源宽高比例得到实际显示尺寸
        if (threadInfoBean.detailsList != null && threadInfoBean.detailsList.size() > 0) {
            DetailsListBean bean = threadInfoBean.detailsList.get(0);
            int videoWidth = bean.width;
            int videoHeight = bean.height;
            if (videoWidth != 0 && videoHeight != 0) {
                // For a portrait file, the width is halved and the height follows the file's
                // aspect: 993/2 = 496, and a 1080x1920 file gives 496*1920/1080 = 881. A landscape
                // 1920x1080 file gives 993*1080/1920 = 558. If either dimension is zero, the
                // default box stays.
                if (videoWidth < videoHeight) {
                    //如果是竖版视频 宽度减半
                    width = width / 2;
                    height = width * videoHeight / videoWidth;
                } else {
                    height = width * videoHeight / videoWidth;
                }
            }
        }
        // The params are edited in place, so requestLayout is what makes a new size take effect.
        LinearLayout.LayoutParams videoRlLP = (LinearLayout.LayoutParams) videoRl.getLayoutParams();
        //尺寸变化时才重新布局
        if (videoRlLP.height != height || videoRlLP.width != width) {
            videoRlLP.height = height;
            videoRlLP.width = width;
            videoRl.requestLayout();
        }

        // A box at least as wide as tall (the default box, or a landscape or square file) uses the
        // player with id videoplayer; a taller box uses videoplayer_land.
        if (width >= height) {
            //横版 item布局
            JzvdStdVideoItem jzVideo = helper.getView(R.id.videoplayer);
            jzVideo.setVisibility(View.VISIBLE);
            jzVideo.setOutlineProvider(new JzViewOutlineProvider(Utils.dip2px(jzVideo.getContext(), 0)));
            jzVideo.setClipToOutline(true);
            // The player is given the first file's URL, an empty title string and 0, and its
            // poster comes from that file's thumbImgPic.
            jzVideo.setUp(threadInfoBean.detailsList.get(0).fullFileUrl, "", 0);
            jzVideo.positionInList = 1;
            ImageLoaderHelper.displayImage(threadInfoBean.detailsList.get(0).thumbImgPic, jzVideo.posterImageView, R.mipmap.image_normal);
        } else {
            //竖版 item布局
            JzvdStdVideoLandItem jzVideoLand = helper.getView(R.id.videoplayer_land);
            jzVideoLand.setVisibility(View.VISIBLE);
            jzVideoLand.setOutlineProvider(new JzViewOutlineProvider(Utils.dip2px(jzVideoLand.getContext(), 0)));
            jzVideoLand.setClipToOutline(true);
            helper.getAdapterPosition();

            jzVideoLand.setUp(threadInfoBean.detailsList.get(0).fullFileUrl, "", 0);
            jzVideoLand.positionInList = 1;
            ImageLoaderHelper.displayImage(threadInfoBean.detailsList.get(0).thumbImgPic, jzVideoLand.posterImageView, R.mipmap.image_normal);
        }


        // Author and support rows are bound after the player, using the same helpers as image
        // posts.
        initHead(helper, threadInfoBean, userImage, author, careBtn, timeInfo);
        initSupport(helper, threadInfoBean, mSupportBtn,circleSubjectLl,circleLl,circleTv);
    }

    /**
     * 初始化头像、关注
     */
    private void initHead(BaseViewHolder helper, final ThreadInfoBean threadInfoBean,
                          ShapeableImageView userImage, TextView author,
                          TextView careBtn, TextView timeInfo) {
        // The avatar URL is built by WebUrl.getUserFaceUrl, with header_empty shown until it loads
        // or if it fails.
        ImageLoaderHelper.displayImage(WebUrl.getUserFaceUrl(threadInfoBean.fullImgPhoto), userImage, R.mipmap.header_empty);
        author.setText(threadInfoBean.stuName);

        // isFollow 0 means not followed; any other value is shown as followed, and the selected
        // state drives the button's style.
        if (threadInfoBean.isFollow == 0) {
            careBtn.setText("关注");
            careBtn.setSelected(false);
        } else {
            careBtn.setText("已关注");
            careBtn.setSelected(true);
        }
        timeInfo.setText(threadInfoBean.strCreateTime);

        careBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPostDetailOptCallBack!=null){
                    // isFollow is read at click time to choose follow or unFollow. The adapter
                    // never changes the bean, so the label updates only when its owner rebinds the
                    // data.
                    String currentUserId = CurrentUserRepository.getCurrentUserId(helper.itemView.getContext());
                    if(threadInfoBean.isFollow==0){
                        onPostDetailOptCallBack.follow(currentUserId, threadInfoBean.stuId);
                    }else{
                        onPostDetailOptCallBack.unFollow(currentUserId, threadInfoBean.stuId);
                    }
                }
            }
        });

        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 预览图片
     */
    private void preview(ArrayList<String> imgUrls, int position, Context context) {
        // Passes the URL list under "pic_array" and the start index under "pic_cur".
        Intent intent = new Intent(context, ZoomImageShowActivity.class);
        intent.putExtra("pic_array", imgUrls);
        intent.putExtra("pic_cur", position);
        context.startActivity(intent);
    }

    /**
     * 初始化点赞、课程标签
     */
    private void initSupport(BaseViewHolder helper, final ThreadInfoBean threadInfoBean, TextView supportBtn,
                             LinearLayout circleSubjectLl,LinearLayout circleLl,TextView circleTv) {
        //初始化点赞
        if (threadInfoBean.isLike == 1) {
            // isLike 1 gives white text on the filled background with the white icon; any other
            // value gives red text on the outline background with the red icon.
            supportBtn.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.colorWhite));
            supportBtn.setBackgroundResource(R.drawable.support_bg_shape);
            Drawable supportDrawable = helper.itemView.getContext().getResources().getDrawable(R.mipmap.btn_zan_white);
            // setCompoundDrawables draws only within the drawable's bounds, so they are set to its
            // intrinsic size first.
            supportDrawable.setBounds(0, 0, supportDrawable.getIntrinsicWidth(), supportDrawable.getIntrinsicHeight());
            supportBtn.setCompoundDrawables(supportDrawable, null, null, null);
        } else {
            supportBtn.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.color_EA4934));
            supportBtn.setBackgroundResource(R.drawable.not_support_bg_shape);
            Drawable supportDrawable = helper.itemView.getContext().getResources().getDrawable(R.mipmap.btn_zan_red);
            supportDrawable.setBounds(0, 0, supportDrawable.getIntrinsicWidth(), supportDrawable.getIntrinsicHeight());
            supportBtn.setCompoundDrawables(supportDrawable, null, null, null);
        }

        // For example, praiseNum 12 shows as 赞 (12).
        supportBtn.setText("赞 (" + threadInfoBean.praiseNum + ")");

        //标签 课程
        if(TextUtils.isEmpty(threadInfoBean.lessonName)&& TextUtils.isEmpty(threadInfoBean.subjectName)){
            // The tag row is hidden only when both lessonName and subjectName are empty. If only
            // subjectName is set, the row shows but the lesson chip inside stays hidden.
            circleSubjectLl.setVisibility(View.GONE);
        }else {
            circleSubjectLl.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(threadInfoBean.lessonName)){
                circleTv.setText(threadInfoBean.lessonName);
                circleLl.setVisibility(View.VISIBLE);
            }else {
                circleLl.setVisibility(View.GONE);
            }
        }

        //点赞监听
        supportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current praiseNum, thread id and user id go to the callback. isLike at click
                // time decides between cancelLike and addLike.
                if (onPostDetailOptCallBack!=null){
                    String currentUserId = CurrentUserRepository.getCurrentUserId(helper.itemView.getContext());
                    if (threadInfoBean.isLike == 1) {
                        //视为取消点赞
                        onPostDetailOptCallBack.cancelLike(threadInfoBean.praiseNum, threadInfoBean.threadId, currentUserId);
                    } else {
                        //视为点赞
                        onPostDetailOptCallBack.addLike(threadInfoBean.praiseNum, threadInfoBean.threadId, currentUserId);
                    }
                }
            }
        });
        //跳转课程详情
        circleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("setOnClickListener.courseId",threadInfoBean.courseId);
                // An empty or null courseId makes the tap do nothing after logging; otherwise it
                // opens LibraryDetailActivity with the id under "courseId".
                if(TextUtils.isEmpty(threadInfoBean.courseId)) return;
                Context context = helper.itemView.getContext();
                Intent intent = new Intent(context, LibraryDetailActivity.class);
                intent.putExtra("courseId",threadInfoBean.courseId);
                context.startActivity(intent);
            }
        });

    }


    /**
     * follow and unFollow receive the current user's id first, then the author's stuId.
     */
    public interface onPostDetailOptCallBack {
        void follow(String stuIdA, String stuIdB);
        void unFollow(String stuIdA, String stuIdB);
        void addLike(int praiseNum, String threadId, String stuId);
        void cancelLike(int praiseNum, String threadId, String stuId);
    }
}
