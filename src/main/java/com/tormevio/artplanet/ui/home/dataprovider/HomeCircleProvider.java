/*
 * Feeds a paged list of circle threads into a QuickRecyclerView through a HomeListItemAdapter, and
 * shows the "hot circle" header section only while the list has items. bindQuickRecyclerView must
 * run first: it stores the view and creates the adapter that every other method uses.
 * Pull-to-refresh and load-more both go through requestData, where the loading flag lets only one
 * request run at a time. The reply either replaces the adapter's data (refresh) or appends to it
 * (more), and advances pageNum. The host screen gets toasts, refresh notices and item clicks
 * through QuickRecyclerViewInterface.
 */
package com.tormevio.artplanet.ui.home.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.DetailsListBean;
import com.tormevio.artplanet.bean.ThreadForCircleResultBean;
import com.tormevio.artplanet.bean.ThreadInfoBean;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.MainRequestUtils;
import com.tormevio.artplanet.ui.home.adapter.HomeListItemAdapter;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.ArrayList;
import java.util.List;

public class HomeCircleProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    protected QuickRecyclerViewInterface viewInterface;
    protected QuickRecyclerView quickRecyclerView;
    /**
     * Page the next load-more asks for. It is set to one past the page last loaded with a non-null
     * list, so after a failure it is unchanged and a retry asks for the same page.
     */
    protected int pageNum;
    public HomeListItemAdapter listAdapter;
    /**
     * True from the moment requestData sends a request until its success or failure callback
     * finishes; while it is true, further refresh or load-more calls return at once.
     */
    protected boolean loading;
    /**
     * Observer of the latest request, kept so onDestroy can call cancleRequest on it; each
     * requestData call replaces it.
     */
    protected MyObserver<ThreadForCircleResultBean> myObserver;

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    /**
     * Page a refresh asks for; it stays 0 unless setFirstPageIndex is called before the first
     * refresh.
     */
    private int firstPageIndex;

    public HomeCircleProvider(QuickRecyclerViewInterface viewInterface){
        this.viewInterface = viewInterface;
    }

    public HomeListItemAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Returns null before bindQuickRecyclerView has created the adapter.
     */
    public List<CircleItemEntity> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    /**
     * Replaces the contents directly, without a request, and sets the empty view to status 1 for a
     * null or empty list and 0 otherwise; does nothing before the adapter exists.
     */
    public void setData(List<CircleItemEntity> data) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(data);
            if (data == null || data.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    public int getDataSize() {
        if (listAdapter != null) {
            return listAdapter.getData().size();
        }
        return 0;
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    /**
     * Header section that tracks the list: visible when the adapter has items, gone when it is
     * empty. It is looked up only when the view supplies a header.
     */
    private View llHotCircle;

    private void initAdapterView() {
        CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        listAdapter = new HomeListItemAdapter(true);
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
            llHotCircle = headerView.findViewById(R.id.ll_hot_circle);
        }

        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }
        // Starts load-more in the end state the view reports, then registers this provider so
        // reaching the bottom calls onLoadMore.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    public void onDestroy() {
        if (myObserver != null) {
            myObserver.cancleRequest();
        }
    }

    @Override
    public void onPullRefresh() {
        requestData(RequestType.REQUEST_TYPE_REFRESH);
        viewInterface.onPullRefresh();
    }

    /**
     * Inserts one item at position without changing pageNum, the header section or the empty view.
     */
    public void addData(int position, CircleItemEntity dataBean) {
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }

    protected void requestData(final RequestType requestType) {
        if (loading) {
            return;
        }
        loading = true;

        String currentUserId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        // A refresh always restarts at firstPageIndex and load-more continues at pageNum; kept
        // final so the callback knows which page it received. E.g. with firstPageIndex 1, a
        // refresh asks for page 1 and on success sets pageNum to 2.
        final int requestPageNum=requestType==RequestType.REQUEST_TYPE_REFRESH?firstPageIndex:pageNum;
        myObserver = new MyObserver<ThreadForCircleResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(ThreadForCircleResultBean result) {
                if (quickRecyclerView == null) {
                    return;
                }
                List<ThreadInfoBean> itemList = result.itemList;
                onRequestSuccess(requestType,requestPageNum,itemList);
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                if (quickRecyclerView == null) {
                    return;
                }
                // With items already showing, the list is kept and the error is toasted; with
                // nothing showing, the header section is hidden and no toast appears.
                if (listAdapter.getData().size() > 0) {
                    llHotCircle.setVisibility(View.VISIBLE);
                    viewInterface.showToast(errorMsg);
                } else {
                    llHotCircle.setVisibility(View.GONE);
                }
                loading = false;
                // Only load-more marks the footer as failed, so the user can retry it.
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                if (quickRecyclerView != null) {
                    if (quickRecyclerView.getSwipeRefreshLayout() != null) {
                        quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                    }
                }
            }
        };

        // Asks for 10 items per page; onRequestSuccess uses the same 10 to detect the last page.
        MainRequestUtils.loadHomeThreadList(quickRecyclerView.getContext(), requestPageNum, 10, currentUserId, myObserver);
    }

    /**
     * 请求成功
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum,List<ThreadInfoBean> listBean){
        if (listBean != null) {
            ArrayList<CircleItemEntity> entities = getEntities(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(entities);
            } else {
                listAdapter.addData(entities);
            }
            pageNum = requestPageNum+1;
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            if (quickRecyclerView.getEmptyView() != null) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            // A null list on refresh clears the adapter; on load-more the current items are kept
            // and pageNum does not advance.
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                listAdapter.setNewInstance(null);
            }
        }

        if(listAdapter.getData().size() == 0){
            llHotCircle.setVisibility(View.GONE);
        }else {
            llHotCircle.setVisibility(View.VISIBLE);
        }

        // A null list, or one shorter than the 10 requested, counts as the last page: e.g. 7
        // threads returned ends load-more, so scrolling makes no further requests.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        // Released only after the page has been applied; the refresh spinner is then stopped in
        // both modes.
        loading = false;
        if (quickRecyclerView != null) {
            if (quickRecyclerView.getSwipeRefreshLayout() != null) {
                quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
            }
        }


    }

    /**
     * Builds one entity per thread, in response order. A thread whose detailsList is null or empty
     * keeps TYPE_SINGLE_BIG; otherwise only the first attachment's type decides the layout.
     */
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        ArrayList<CircleItemEntity> list = new ArrayList<CircleItemEntity>();
        for (ThreadInfoBean bean : listBean) {
            int itemType = CircleItemEntity.TYPE_SINGLE_BIG;
            List<DetailsListBean> detailsList = bean.detailsList;
            if (detailsList != null && detailsList.size()>0) {
                // 首个附件是视频用视频样式，否则用图片样式
                itemType = detailsList.get(0).type.equals("video") ? CircleItemEntity.TYPE_SINGLE_VIDEO : CircleItemEntity.TYPE_SINGLE_THREE;
            }
            CircleItemEntity circleItemEntity = new CircleItemEntity(itemType, bean);
            list.add(circleItemEntity);
        }
        return list;
    }

    /**
     * Uses the same page choice as requestData, e.g. for callers that need the page the next
     * request of that type would ask for.
     */
    public int getRequestPageNum(RequestType requestType){
        return requestType==RequestType.REQUEST_TYPE_REFRESH?firstPageIndex:pageNum;
    }

    /**
     * Callbacks the hosting screen implements; showToast receives error messages for failures that
     * happen while items are shown.
     */
    public interface QuickRecyclerViewInterface{
        void showToast(String msg);

        void onPullRefresh();

        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
