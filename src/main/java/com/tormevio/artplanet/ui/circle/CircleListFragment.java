/*
 * Shows a paged list of posts for one tab type, which newInstance stores as the "tabType" argument
 * and onCreateView reads back. CircleListDataProvider does the loading and calls back into this
 * fragment; tapping a row that carries data opens CircleDetailActivity with its thread id. The
 * provider is created in onViewCreated and released in onDestroyView, so each new view gets its
 * own provider and first-page load.
 */
package com.tormevio.artplanet.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.databinding.FragmentCircleListBinding;
import com.tormevio.artplanet.ui.circle.dataprovider.CircleListDataProvider;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

/**
 * 帖子列表的fragment
 */
public class CircleListFragment extends BaseFragment implements BaseQRViewInterface {

    /**
     * The type goes into the fragment arguments, so it is read back in onCreateView.
     */
    public static CircleListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("tabType",type);
        CircleListFragment fragment = new CircleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    FragmentCircleListBinding binding;
    QuickRecyclerView quickRecyclerView;

    String currSelTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCircleListBinding.inflate(inflater);
        currSelTab = getArguments().getString("tabType");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's root view is the QuickRecyclerView itself.
        quickRecyclerView = binding.getRoot();
        initRecyclerView();
    }

    private void initRecyclerView(){
            // Page numbering starts at 1, and onPullRefresh loads the first page.
            dataProvider = new CircleListDataProvider(currSelTab, this);
            dataProvider.setFirstPageIndex(1);
            dataProvider.bindQuickRecyclerView(quickRecyclerView);
            dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the provider's list. Rows whose getData is null open nothing.
        CircleItemEntity item = dataProvider.getData().get(position);
        if(item.getData() !=null){
            Intent intent = new Intent();
            intent.putExtra("THREAD_ID", item.getData().threadId);
            intent.setClass(getContext(), CircleDetailActivity.class);
            startActivity(intent);
        }
    }

    private CircleListDataProvider dataProvider;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(dataProvider != null){
            dataProvider.onDestroy();
        }
    }
}
