/*
 * Topic tab: a single-page list of topics below an image header, loaded by
 * CircleTopicListDataProvider, which draws each row through convert with TopicListAdapter. Tapping
 * a topic opens CircleTopicDetailActivity with its subjectId under SUBJECT_ID. The provider is
 * created in onViewCreated after the header is inflated, and released in onDestroyView.
 */
package com.tormevio.artplanet.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.ThreadTopicBean;
import com.tormevio.artplanet.databinding.FragmentCircleTopicListBinding;
import com.tormevio.artplanet.ui.circle.adapter.TopicListAdapter;
import com.tormevio.artplanet.ui.circle.dataprovider.CircleTopicListDataProvider;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewListInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

/**
 * 帖子的话题主fragment
 */
public class CircleTopicFragment extends BaseFragment  implements BaseQRViewListInterface<ThreadTopicBean> {
    public static CircleTopicFragment newInstance() {
        return new CircleTopicFragment();
    }

    FragmentCircleTopicListBinding binding;

    QuickRecyclerView quickRecyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCircleTopicListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickRecyclerView = binding.getRoot();
        initHeadView();
        initRecyclerView();
    }

    private ImageView headView;

    private void initHeadView(){
        // The header layout's root is a single ImageView.
        headView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.fragment_circle_topic_head_layout,binding.quickRecyclerView, false);
    }

    private void initRecyclerView(){
        // The header is set before the provider binds to the list and loads it.
        binding.quickRecyclerView.setHeaderView(headView, true);
        dataProvider = new CircleTopicListDataProvider(this);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void convert(BaseViewHolder helper, ThreadTopicBean item) {
        TopicListAdapter.convertItem(helper, item);
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.fragment_circle_topic_item;
    }

    @Override
    public boolean isEnableLoadMore() {
        // Load-more is off, so the list shows only what onPullRefresh returns.
        return false;
    }

    private CircleTopicListDataProvider dataProvider;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(dataProvider != null){
            dataProvider.onDestroy();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The topic is read from the adapter's own data list and cast, rather than taken from the
        // provider.
        ThreadTopicBean bean = (ThreadTopicBean) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.setClass(getContext(),CircleTopicDetailActivity.class);
        intent.putExtra(CircleTopicDetailActivity.SUBJECT_ID, bean.subjectId);
        startActivity(intent);
    }
}
