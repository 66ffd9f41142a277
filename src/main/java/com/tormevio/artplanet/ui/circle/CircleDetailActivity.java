/*
 * Shows one post and its comments: it reads the thread id from the launching intent, wraps a paged
 * comment list in a header and an empty-state footer, and hands loading to
 * CircleDetailDataProvider, which reports back through the QuickRecyclerViewInterface methods
 * below. onCreate reads the intent before initView, because initView gives threadId to the
 * provider and to the like and comment requests. The like, share and comment controls take their
 * state (isLike, share link, share title) from the provider rather than keeping their own. The
 * comment box is a hidden overlay that showCommentView opens; hideCommentView closes it after a
 * successful post or a tap on cancel or on the empty area.
 */
package com.tormevio.artplanet.ui.circle;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CommentBean;
import com.tormevio.artplanet.databinding.ActivityPostDetailBinding;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.circle.adapter.CircleDetailCommentAdapter;
import com.tormevio.artplanet.ui.circle.dataprovider.CircleDetailDataProvider;
import com.tormevio.artplanet.wxapi.WXShareHelper;
import com.mb.hylibrary.util.KeyBoardUtil;
import com.mb.hylibrary.util.ToastUtil;

/**
 * 帖子详情
 */
public class CircleDetailActivity extends BaseTopActivity implements CircleDetailDataProvider.QuickRecyclerViewInterface<CommentBean>
{
    /**
     * Assigned in getViewBinding; every view that initView looks up comes from it.
     */
    ActivityPostDetailBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityPostDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected int getTitleStrRes() {
        return 0;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    LinearLayout headerView;
    View footerView;
    private String threadId;

    @Override
    protected void onRightClick() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player, so a video in the post stops when the screen goes to the
        // background.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is read first so that threadId is known when initView creates the provider.
        getIntentData();
        initHeadView();
        initView();
    }

    /**
     * Callers may put THREAD_ID straight on the intent or inside a Bundle; both are read back
     * through getExtras. With no extras the screen shows a toast and finishes; a missing key
     * leaves threadId null.
     */
    private void getIntentData(){
        if(getIntent()!=null && getIntent().getExtras()!=null)
        {
            Bundle bundle = getIntent().getExtras();
            threadId =bundle.getString("THREAD_ID");
        }
        else
        {
            ToastUtil.showToast("数据异常！");
            finish();
        }
    }

    private void initHeadView(){
        // Inflated with the list as parent but not attached, so its layout params are resolved;
        // initView adds it as the list header.
        headerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_post_detail_head_view,binding.quickRecyclerView, false);
    }

    private void initView(){
        // The toolbar's right button becomes an icon-only share button; bounds are set by hand
        // because setCompoundDrawables draws nothing for a drawable without bounds.
        save.setText("");
        save.setVisibility(View.VISIBLE);
        Drawable drawable = ResourcesCompat.getDrawable(this.getResources(),R.mipmap.ic_nav_share,null);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        save.setCompoundDrawables(drawable, null, null, null);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link comes from the loaded post, so until the provider has one the tap
                // does nothing. The share title is passed for both text arguments.
                if(TextUtils.isEmpty(dataProvider.getShareLinkPath())){
                    return;
                }
                WXShareHelper.showShareDialog(CircleDetailActivity.this,dataProvider.getShareTitle(),dataProvider.getShareTitle(),dataProvider.getShareLinkPath());
            }
        });
        titleView.setText("");

        imgComment = binding.llComment;
        imgLike = binding.llLike;
        imgShare = binding.llShare;
        flComment = binding.flComment;
        editComment = binding.editComment;
        cancel = binding.txtCancelComment;
        post = binding.txtSubmitComment;

        // The provider gets this activity as its callback target, and page numbering starts at 1.
        dataProvider = new CircleDetailDataProvider(this);
        dataProvider.setThreadId(threadId);
        dataProvider.setFirstPageIndex(1);

        // Empty-state footer with the text "暂无跟帖", painted white so it matches the list
        // background.
        footerView = LayoutInflater.from(this).inflate(R.layout.widget_empty_small_page,binding.quickRecyclerView.getRecyclerView(), false);
        footerView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        ImageView imgState = footerView.findViewById(R.id.empty_img);
        TextView txtState = footerView.findViewById(R.id.empty_text);

        imgState.setImageResource(R.mipmap.forum_empty);
        txtState.setText("暂无跟帖");

        // Header and footer are set on the list before the provider binds to it and onPullRefresh
        // loads the first page.
        binding.quickRecyclerView.setHeaderView(headerView,true);
        binding.quickRecyclerView.setFooterView(footerView);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);

        dataProvider.onPullRefresh();

        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The provider's current isLike decides between cancel and add. The icon changes
                // only when the provider reports the result through isAddLike.
                String userId = CurrentUserRepository.getCurrentUserId(CircleDetailActivity.this);
                if(dataProvider.isLike()){
                    dataProvider.cancelLikeRequest(threadId, userId);
                }
                else{
                    dataProvider.addLikeRequest(threadId, userId);
                }
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(dataProvider.getShareLinkPath())){
                    return;
                }
                WXShareHelper.showShareDialog(CircleDetailActivity.this,dataProvider.getShareTitle(),dataProvider.getShareTitle(),dataProvider.getShareLinkPath());
            }
        });

        imgComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentView();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentView();
            }
        });
        // 评论
        binding.commentEmptyArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommentView();
            }
        });
        binding.txtSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text shows a toast and sends nothing; text made only of spaces is not
                // empty for TextUtils.isEmpty and is sent. The last argument is always an empty
                // string here.
                String comment = binding.editComment.getText().toString();
                if(TextUtils.isEmpty(comment))
                {
                    ToastUtil.showToast("不说点啥?");
                    return;
                }
                String userId = CurrentUserRepository.getCurrentUserId(CircleDetailActivity.this);
                dataProvider.comment(threadId, userId, comment, "");
            }
        });
    }
    /**
     * Shortcuts to binding views, filled in initView and used by showCommentView, hideCommentView
     * and isAddLike.
     */
    private ImageView imgComment;
    private ImageView imgLike;
    private ImageView imgShare;
    private FrameLayout flComment;
    private EditText editComment;
    private TextView post;
    private TextView cancel;

    /**
     * Focus is requested before the keyboard opens, so the keyboard types into the comment field.
     */
    private void showCommentView() {
        flComment.setVisibility(View.VISIBLE);
        editComment.requestFocus();
        KeyBoardUtil.showKeyboard(this, editComment);
    }

    /**
     * Hides the overlay and the keyboard; the typed text stays in the field.
     */
    private void hideCommentView() {
        flComment.setVisibility(View.GONE);
        KeyBoardUtil.closeKeyboard(this);
    }

    /**
     * Created in initView and released in onDestroy.
     */
    CircleDetailDataProvider dataProvider;

    @Override
    public int getItemLayoutResId() {
        return R.layout.activity_post_detail_comment_item;
    }

    @Override
    public boolean isEnableLoadMore() {
        // Comments load page by page beyond the first.
        return true;
    }

    /**
     * Tapping a comment row does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void convert(BaseViewHolder helper, CommentBean item) {
        // Row binding is delegated to the shared static helper.
        CircleDetailCommentAdapter.convertCommentItem(helper, item);
    }

    /**
     * Called by the provider with the current like state; true shows the selected icon, false the
     * plain one.
     */
    @Override
    public void isAddLike(boolean isLike) {
        if(isLike){
            imgLike.setImageResource(R.mipmap.post_bar_zan_s);
        }
        else{
            imgLike.setImageResource(R.mipmap.post_bar_zan);
        }
    }

    @Override
    public void commentSuccess() {
        hideCommentView();
    }

    /**
     * Lets the provider open the same comment overlay as the comment button.
     */
    @Override
    public void gotoComment() {
        showCommentView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the provider along with the screen.
        if(dataProvider != null){
            dataProvider.onDestroy();
        }
    }

}
