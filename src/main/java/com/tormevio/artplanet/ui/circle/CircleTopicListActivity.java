/*
 * Lists circle topics under an image header, either for browsing or for picking one to hand back
 * to the caller. onCreate reads the selection flag from the launching intent, inflates the header,
 * then hands the recycler to a CircleTopicListDataProvider. The provider receives this activity as
 * its list interface, so it calls back into convert, getItemLayoutResId, isEnableLoadMore and
 * onItemClick. The first load is requested as soon as the provider is bound, and the provider is
 * released again in onDestroy.
 */
package com.tormevio.artplanet.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.ThreadTopicBean;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.databinding.ActivityCircleTopicListBinding;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.circle.adapter.TopicListAdapter;
import com.tormevio.artplanet.ui.circle.dataprovider.CircleTopicListDataProvider;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewListInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

public class CircleTopicListActivity extends BaseTopActivity implements BaseQRViewListInterface<ThreadTopicBean> {

    /**
     * Assigned as a side effect of getViewBinding; onCreate reads it only after super.onCreate, so
     * it must be set by that point.
     */
    ActivityCircleTopicListBinding binding;
    QuickRecyclerView quickRecyclerView;
    private ImageView headView;

    private CircleTopicListDataProvider dataProvider;

    /**
     * Taken from the IS_SELECT_TOPIC extra and false when the extra is absent; when true a tap
     * returns the topic instead of opening its detail page.
     */
    private boolean isChooseTopic = false;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityCircleTopicListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();

        quickRecyclerView = binding.quickRecyclerView;
        initHeadView();
        initRecyclerView();
    }

    private void initIntent(){
        if(getIntent() != null){
            isChooseTopic = getIntent().getBooleanExtra("IS_SELECT_TOPIC",false);
        }
    }

    private void initHeadView() {
        // Inflated against the recycler so it gets matching layout params, but not attached here;
        // it reaches the list only through setHeaderView.
        headView = (ImageView) LayoutInflater.from(this).inflate(R.layout.fragment_circle_topic_head_layout,binding.quickRecyclerView,false);
    }

    private void initRecyclerView(){
        binding.quickRecyclerView.setHeaderView(headView, true);
        // The provider must be bound to the recycler before onPullRefresh, so the first load has a
        // list to fill.
        dataProvider = new CircleTopicListDataProvider(this);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void convert(BaseViewHolder helper, ThreadTopicBean item) {
        TopicListAdapter.convertItem(helper, item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is read from the adapter's current data at the tapped position.
        ThreadTopicBean bean = (ThreadTopicBean) adapter.getData().get(position);
        // Selection mode returns both subjectId and subjectName under
        // ResultCodes.CHOOSE_CIRCLE_TOPIC and closes; browse mode passes only the id to
        // CircleTopicDetailActivity.
        if(isChooseTopic){
            Intent intent = new Intent();
            intent.putExtra("SUBJECT_ID",bean.subjectId);
            intent.putExtra("SUBJECT_NAME",bean.subjectName);
            setResult(ResultCodes.CHOOSE_CIRCLE_TOPIC,intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(this,CircleTopicDetailActivity.class);
            intent.putExtra("SUBJECT_ID",bean.subjectId);
            startActivity(intent);
        }
    }

    @Override
    public boolean isEnableLoadMore() {
        return false;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.fragment_circle_topic_item;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.circle_topic;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate did not reach initRecyclerView.
        if(dataProvider != null){
            dataProvider.onDestroy();
        }
    }

}
