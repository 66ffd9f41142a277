/*
 * Shows one topic: a header with its name, read count and description above a paged list of the
 * topic's posts, loaded by CircleTopicDetailProvider. The provider fills the header through
 * refreshHeadView and sends row taps to onItemClick. NotchTools makes the status bar translucent
 * and reports its height in onNotchPropertyCallback, which moves the toolbar down by that much.
 * initHeadView must run before initRecyclerView, which adds headView to the list.
 */
package com.tormevio.artplanet.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.ThreadTopicBean;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.databinding.ActivityCircleTopicDetailBinding;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.circle.dataprovider.CircleTopicDetailProvider;
import com.mb.hylibrary.util.ToastUtil;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

public class CircleTopicDetailActivity extends BaseTopActivity implements CircleTopicDetailProvider.QuickRecyclerViewInterface , OnNotchCallBack {
    /**
     * Intent key for the topic id; CircleTopicFragment uses the same constant when it opens this
     * screen.
     */
    public static final String SUBJECT_ID = "SUBJECT_ID" ;

    @Override
    protected int getTitleStrRes() {
        return 0;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    ActivityCircleTopicDetailBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityCircleTopicDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    private ConstraintLayout headView;

    private String subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntentData();
        initHeadView();
        initRecyclerView();
        // Runs after the list is set up; the notch result comes back to this activity's
        // onNotchPropertyCallback.
        NotchTools.getFullScreenTools().translucentStatusBar(this,this);//设置了沉浸式和刘海屏的方案
    }
    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        // Adds the status bar height to the toolbar's current top margin; a margin of 0 with a 24
        // px bar becomes 24. Each call adds on top of whatever margin is current.
        int statusBarHeight = notchProperty.getStatusBarHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.toolbarTitle.getRoot().getLayoutParams();
        int originHeight = params.topMargin;
        params.topMargin = originHeight + statusBarHeight;
        binding.toolbarTitle.getRoot().setLayoutParams(params);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(dataProvider != null){
            dataProvider.onDestroy();
        }
    }

    /**
     * A missing intent or an empty subject id shows a toast and finishes the screen.
     */
    private void initIntentData() {
        if (getIntent() != null) {
            subjectId = getIntent().getStringExtra(SUBJECT_ID);
            if (TextUtils.isEmpty(subjectId)) {
                ToastUtil.showToast("数据异常！");
                finish();
            }
        } else {
            ToastUtil.showToast("数据异常！");
            finish();
        }
    }

    private void initHeadView(){
        headView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.activity_circle_topic_detail_head,binding.quickRecyclerView, false);
        // "more_talk" opens the full topic list screen with no extras.
        headView.findViewById(R.id.more_talk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CircleTopicDetailActivity.this, CircleTopicListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 用话题信息刷新头部视图
     */
    @Override
    public void refreshHeadView(ThreadTopicBean threadSubjectBean){
        // A null topic leaves the header as it is. The read count is shown with the suffix "次围观",
        // so 12 shows "12次围观".
        if(threadSubjectBean!=null){
            ((TextView)headView.findViewById(R.id.talk_title)).setText(threadSubjectBean.subjectName);
            ((TextView)headView.findViewById(R.id.see_count)).setText(threadSubjectBean.totalReadTimes +"次围观");
            ((TextView)headView.findViewById(R.id.talk_content)).setText(threadSubjectBean.description);
        }
    }

    private void initRecyclerView(){
        titleView.setText("");
        // Item animations are switched off, so rows change in place without the default change
        // animation.
        binding.quickRecyclerView.getRecyclerView().setItemAnimator(null);
        binding.quickRecyclerView.setHeaderView(headView, true);
            dataProvider = new CircleTopicDetailProvider(subjectId,this);
            dataProvider.setFirstPageIndex(1);
            dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
            dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The thread id goes in a Bundle under THREAD_ID, which CircleDetailActivity reads back
        // through getExtras.
        CircleItemEntity item = dataProvider.getData().get(position);
        if(item.getData() !=null){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("THREAD_ID", item.getData().threadId);
            intent.putExtras(bundle);
            intent.setClass(this, CircleDetailActivity.class);
            startActivity(intent);
        }
    }

    private CircleTopicDetailProvider dataProvider;
}
