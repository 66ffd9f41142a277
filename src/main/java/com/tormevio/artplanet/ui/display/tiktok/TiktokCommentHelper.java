/*
 * Runs a comment panel that sits inside an existing root view and is shown or hidden by changing
 * that view's visibility. The comment list is loaded by a TiktokCommentDataProvider for one thread
 * id, and this class acts as that provider's callback: it binds each row, writes the total into
 * the title and shows toasts. Callers pass the thread with setData and then open the panel with
 * show. Tapping the edit area opens a separate input bar with the keyboard, and HeightProvider's
 * keyboard height keeps that bar lifted above the keyboard.
 */
package com.tormevio.artplanet.ui.display.tiktok;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CommentBean;
import com.tormevio.artplanet.ui.circle.adapter.CircleDetailCommentAdapter;
import com.tormevio.artplanet.utils.HeightProvider;
import com.mb.hylibrary.baseui.BaseActivity;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.util.KeyBoardUtil;
import com.mb.hylibrary.util.LogUtil;
import com.mb.hylibrary.util.ToastUtil;
import com.mb.hylibrary.util.Utils;

import rx.Subscription;

public class TiktokCommentHelper implements TiktokCommentDataProvider.QuickRecyclerViewInterface<CommentBean> {
    private BaseActivity context;

    View rootView;

    TextView titleView;
    View loadingView;
    QuickRecyclerView quickRecyclerView;

    TiktokCommentDataProvider dataProvider;

    View flComment;

    /**
     * Thread whose comments are loaded now; null until the first setData call.
     */
    String currentThreadId;
    EditText editComment;

    int screenWidth;
    int screenHeight;

    protected Subscription subscription;

    public TiktokCommentHelper(BaseActivity context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        init();
    }

    private void init() {
        screenWidth = Utils.getScreenWidth(context);
        screenHeight = Utils.getScreenHeight(context);

        rootView.findViewById(R.id.empty_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        titleView = rootView.findViewById(R.id.txt_title);
        loadingView = rootView.findViewById(R.id.loading_view);
        quickRecyclerView = rootView.findViewById(R.id.comment_quick_recycler_view);
        // Colors the list's empty page so that a thread with no comments still matches the panel.
        quickRecyclerView.setEmptyPageColor(context.getResources().getColor(R.color.tiktok_empty_comment_color));
        rootView.findViewById(R.id.edit_fl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentView();
            }
        });
        initCommentEditView();

        flComment = rootView.findViewById(R.id.fl_comment);
        dataProvider = new TiktokCommentDataProvider(this);
        // Pages are numbered from 1 for this provider.
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);

        // The listener gets the keyboard height in pixels and moves the input bar up by that much,
        // so the bar stays right above the keyboard.
        HeightProvider heightProvider = new HeightProvider(context).init();
        heightProvider.setHeightListener(new HeightProvider.HeightListener() {
            @Override
            public void onHeightChanged(int height) {
                LogUtil.d("height = " + height);
                flComment.setTranslationY(-height);
                // A height of 0 means the keyboard is gone, however it was closed, so the input
                // bar is hidden along with it.
                if (height == 0)
                    hideCommentView();
            }
        });
    }

    private void initCommentEditView() {
        editComment = rootView.findViewById(R.id.edit_comment);
        rootView.findViewById(R.id.txt_cancel_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideCommentView();
            }
        });
        rootView.findViewById(R.id.txt_submit_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = editComment.getText().toString();
                // Only ASCII spaces are stripped before the check, so "   " is rejected but text
                // made only of tabs or line breaks gets through.
                if (TextUtils.isEmpty(content.replace(" ", ""))) {
                    showToast("请输入评论内容");
                    return;
                }
                submitComment(content, "0");
            }
        });
        rootView.findViewById(R.id.comment_empty_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideCommentView();
            }
        });
    }

    private void submitComment(String content, String commentId) {
        context.showCommonProgressDialog("评论提交中...", true);
    }

    private void dismiss() {
        rootView.setVisibility(View.GONE);
    }

    public void setData(String threadId) {
        // threadId must not be null. Passing the same id again returns early, so the list already
        // loaded is neither reloaded nor reset.
        if (threadId.equals(currentThreadId))
            return;
        currentThreadId = threadId;
        dataProvider.setThreadId(threadId);
        // Pull refresh reloads from page 1 for the new thread.
        dataProvider.onPullRefresh();
    }

    public void show(boolean isShowInputView) {
        // The panel is not shown while the host activity is finishing.
        if (!context.isFinishing()) {
            rootView.setVisibility(View.VISIBLE);
            if (isShowInputView)
                showCommentView();
        }
    }

    private void showCommentView() {
        flComment.setVisibility(View.VISIBLE);
        // Focus goes to the field before the keyboard is requested, so the keyboard types into it.
        editComment.requestFocus();
        KeyBoardUtil.showKeyboard(context, editComment);
    }

    private void hideCommentView() {
        flComment.setVisibility(View.GONE);
        KeyBoardUtil.closeKeyboard(context);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void convert(BaseViewHolder helper, CommentBean item) {
        // Rows are bound the same way as on the circle detail screen, which keeps both comment
        // lists in one shared format.
        CircleDetailCommentAdapter.convertCommentItem(helper, item);
    }

    @Override
    public void onLoadSuccess(int total) {
        // The total from the provider comes before the fixed suffix, e.g. 12 becomes "12" plus
        // that text.
        titleView.setText(total + "条评论");
    }

    @Override
    public void commentSuccess() {

    }

    @Override
    public void showToast(String text) {
        ToastUtil.showToast(text);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.tiktok_comment_item;
    }

    @Override
    public boolean isEnableLoadMore() {
        return true;
    }

    @Override
    public void gotoComment() {

    }
}
