/*
 * Feeds a QuickRecyclerView with a fixed list of course categories handed over at construction,
 * with no network loading or refresh. bindQuickRecyclerView stores the view and registers this
 * provider. It then builds the adapter with the view's footer and empty view and shows the stored
 * list, so it must run before setData has any effect. Item clicks go straight to the view
 * interface, and setData swaps the shown list while keeping the empty view's status in step.
 */
package com.tormevio.artplanet.ui.library.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.tormevio.artplanet.ui.library.adapter.LibraryCategoryAdapter;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LibraryCategoryListDataProvider implements QuickRecyclerView.DataProvider {

    protected QuickRecyclerView quickRecyclerView;
    ArrayList<CourseCategoryBean> listCategorys;
    public LibraryCategoryAdapter listAdapter;
    protected BaseQRViewInterface viewInterface;

    public LibraryCategoryListDataProvider(ArrayList<CourseCategoryBean> listCategorys, BaseQRViewInterface viewInterface) {
        this.listCategorys = listCategorys;
        this.viewInterface = viewInterface;
    }

    public LibraryCategoryAdapter getListAdapter () {
        return this.listAdapter;
    }

    public List<CourseCategoryBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Does nothing until bindQuickRecyclerView has created the adapter. After that it replaces the
     * items and sets empty-view status 1 for a null or empty list, and 0 otherwise.
     */
    public void setData(List<CourseCategoryBean> listBean) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(listBean);
            if (listBean == null || listBean.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize() {
        if (listAdapter!=null){
            return listAdapter.getData().size();
        }
        return 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        this.initAdapterView();
        this.refreshItemView();
    }

    private void initAdapterView (){
        // Pull-to-refresh is switched off, matching the empty onPullRefresh below.
        quickRecyclerView.setEnableRefresh(false);
        listAdapter = new LibraryCategoryAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View footerView = quickRecyclerView.getFooterView();
        if (footerView!=null) {
            listAdapter.setFooterView(footerView);
        }
        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Shows the constructor's list. With items the empty view gets status 0; with a null or empty
     * list it gets status 1 only if the adapter also holds no items.
     */
    private void refreshItemView () {
        listAdapter.setNewInstance(listCategorys);
        if (listCategorys != null && listCategorys.size() > 0) {
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (quickRecyclerView.getEmptyView() != null && listAdapter.getData().size()==0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            }
        }
    }

    /**
     * Left empty, since the data comes only from the constructor or setData.
     */
    @Override
    public void onPullRefresh() {
    }
}
