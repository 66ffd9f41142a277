/*
 * Loads a paged list of threads for one topic, identified by subjectId, into a QuickRecyclerView,
 * and separately loads the topic's header info. bindQuickRecyclerView must run first to store the
 * view and build the adapter. Pull-to-refresh starts both the list request and loadSubjectInfo;
 * load-more starts only the list request. List results go through onRequestSuccess, which replaces
 * or appends rows, advances pageNum and updates the empty view, footer and spinner. Header results
 * go to viewInterface.refreshHeadView. onDestroy cancels whichever of the two observers exist.
 */
package com.tormevio.artplanet.ui.circle.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.bean.DetailsListBean;
import com.tormevio.artplanet.bean.ThreadForCircleResultBean;
import com.tormevio.artplanet.bean.ThreadInfoBean;
import com.tormevio.artplanet.bean.ThreadTopicBean;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.ThreadRequestUtils;
import com.tormevio.artplanet.ui.circle.adapter.CircleListItemAdapter;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.ArrayList;
import java.util.List;

public class CircleTopicDetailProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    private int firstPageIndex;

    protected QuickRecyclerView quickRecyclerView;
    /**
     * Receives item clicks, error toasts and the loaded topic header.
     */
    protected QuickRecyclerViewInterface viewInterface;
    protected boolean loading;
    /**
     * The next page for load-more, set to the requested page + 1 after each non-null list
     * response.
     */
    protected int pageNum;
    public CircleListItemAdapter listAdapter;
    /**
     * Holds the list request; it is replaced on each requestData.
     */
    protected MyObserver<ThreadForCircleResultBean> myObserverThread;
    /**
     * Holds the header request; it is replaced on each loadSubjectInfo.
     */
    protected MyObserver<ThreadTopicBean> myObserverSubject;
    /**
     * Sent with both the list request and the header request.
     */
    private String subjectId;

    public CircleTopicDetailProvider(String id, QuickRecyclerViewInterface inf) {
        this.subjectId = id;
        this.viewInterface = inf;
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public CircleListItemAdapter getListAdapter() {
        return listAdapter;
    }

    public List<CircleItemEntity> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }

        return null;
    }

    /**
     * Replaces the rows without changing pageNum or the load-more state. Empty status 1 is set for
     * a null or empty list and 0 otherwise.
     */
    public void setData(List<CircleItemEntity> data) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(data);

            if (null != data && data.size() != 0) {
                quickRecyclerView.getEmptyView().setStatus(0);
            } else {
                quickRecyclerView.getEmptyView().setStatus(1);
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
        // Registering here lets the view call onPullRefresh on this provider.
        quickRecyclerView.setDataProvider(this);
        initAdapterView();
    }

    private void initAdapterView() {
        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        listAdapter = new CircleListItemAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);

        View headerView = quickRecyclerView.getHeaderView();
        if (headerView != null) {
            listAdapter.setHeaderView(headerView);// 添加头部
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }

        View footerView = quickRecyclerView.getFooterView();
        if (footerView != null) {
            listAdapter.setFooterView(footerView);
        }

        listAdapter.setEmptyView(quickRecyclerView.getEmptyView());

        // The starting load-more end state comes from the view before the listener is attached.
        listAdapter.getLoadMoreModule().loadMoreEnd(quickRecyclerView.loadMoreEnd());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this); // 加载更多监听
//        设置item监听
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }


    /**
     * Cancels the latest header request and the latest list request; either may still be null if
     * no refresh has happened.
     */
    public void onDestroy() {

        if (myObserverSubject != null) {
            myObserverSubject.cancleRequest();
        }

        if (myObserverThread != null) {
            myObserverThread.cancleRequest();
        }
    }

    @Override
    public void onPullRefresh() {
        // The header request does not check the loading flag. A refresh during a pending list
        // request still reloads the header, while the list refresh itself is dropped.
        requestData(RequestType.REQUEST_TYPE_REFRESH);
        loadSubjectInfo();
    }


    public void addData(int position, CircleItemEntity dataBean) {
        listAdapter.addData(position, dataBean);
    }

    @Override
    public void onLoadMore() {
        requestData(RequestType.REQUEST_TYPE_MORE);
    }


    protected void loadSubjectInfo() {

        // Only the latest header request is kept for onDestroy, so an earlier one is cancelled here.
        if (myObserverSubject != null) {
            myObserverSubject.cancleRequest();
        }
        // A failed header load leaves the current header unchanged.
        myObserverSubject = new MyObserver<ThreadTopicBean>(quickRecyclerView.getContext()) {

            @Override
            public void onSuccess(ThreadTopicBean resultBean) {

                // A null result is ignored, so refreshHeadView only ever receives a loaded topic.
                if (null != resultBean) {
                    viewInterface.refreshHeadView(resultBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        };

        ThreadRequestUtils.loadThreadTopicDetailInfo(quickRecyclerView.getContext(), subjectId, myObserverSubject);
    }

    // 获取数据
    protected void requestData(final RequestType requestType) {
        // A refresh or load-more that arrives while a list request is pending is ignored, not
        // queued.
        if (loading) {
            return;
        }
        loading = true;
        // Refresh restarts at firstPageIndex and load-more uses pageNum. The observer captures
        // this value so the response is tied to the page it asked for.
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;

        String userId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());

        // The previous list observer is not cancelled here, but the loading guard means it has
        // already finished.
        myObserverThread = new MyObserver<ThreadForCircleResultBean>(quickRecyclerView.getContext()) {

            @Override
            public void onSuccess(ThreadForCircleResultBean resultBean) {

                if (null == quickRecyclerView) {
                    return;
                }
                List<ThreadInfoBean> responseData = resultBean.itemList;

                onRequestSuccess(requestType, requestPageNum, responseData);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null == quickRecyclerView) {
                    return;
                }

                // When rows are already shown, they are kept and the error is shown as a toast.
                // With no rows, the empty view gets status 2 and the server message instead.
                if (listAdapter.getData().size() > 0) {
                    // 提示错误
                    viewInterface.showToast(msg);
                } else {
                    if (null != quickRecyclerView.getEmptyView()) {
                        // 提示错误
                        quickRecyclerView.getEmptyView().setStatus(2);
                        quickRecyclerView.getEmptyView().setErrorText(msg);
                    }
                }

                // Cleared on failure as well, so a later refresh or load-more can retry; pageNum
                // is not advanced.
                loading = false;
                if (requestType == RequestType.REQUEST_TYPE_MORE) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
                if (null != quickRecyclerView && null != quickRecyclerView.getSwipeRefreshLayout()) {
                    // 结束动画
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        };

        // The page size of 10 sent here has to match the 10 in onRequestSuccess's end-of-list
        // check.
        ThreadRequestUtils.loadThreadListBySubject(quickRecyclerView.getContext(),
                requestPageNum,
                10,
                subjectId,
                userId,
                myObserverThread);
    }


    /**
     * A null list leaves the rows and pageNum unchanged on load-more, but clears all rows on
     * refresh.
     */
    protected void onRequestSuccess(RequestType requestType, int requestPageNum, List<ThreadInfoBean> listBean) {
        if (listBean != null) {
            ArrayList<CircleItemEntity> list = getEntities(listBean);
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                // 重置新数据
                listAdapter.setNewInstance(list);
            } else {
                // 添加到队列尾部
                listAdapter.addData(list);
            }

            // Advances even when the page is empty; it counts from the page that was asked for.
            pageNum = requestPageNum + 1;

            // 更新加载更多状态
            if (listAdapter.getLoadMoreModule().isEnableLoadMore()) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }

            if (null != quickRecyclerView.getEmptyView()) {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        } else {
            if (requestType == RequestType.REQUEST_TYPE_REFRESH) {
                // 无数据
                listAdapter.setNewInstance(null);
            }
        }


        // Runs after both branches, so an empty list that set status 0 above still ends with
        // status 1 when no rows remain.
        if (null != quickRecyclerView.getEmptyView() && listAdapter.getData().size() == 0) {
            quickRecyclerView.getEmptyView().setStatus(1);
        }

        // A short page ends paging. For example, 4 items call loadMoreEnd(true), while exactly 10
        // items leave paging open for one more request.
        if (listAdapter.getLoadMoreModule().isEnableLoadMore() && (listBean == null || listBean.size() < 10)) {
            listAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
        loading = false;
        // 结束动画
        if (null != quickRecyclerView && null != quickRecyclerView.getSwipeRefreshLayout()) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    /**
     * Builds one row per thread. A thread with no details gets TYPE_SINGLE_BIG; otherwise its
     * first detail picks the type: TYPE_SINGLE_VIDEO for "video", else TYPE_SINGLE_THREE. That
     * detail's type must not be null.
     */
    private ArrayList<CircleItemEntity> getEntities(List<ThreadInfoBean> listBean) {
        ArrayList<CircleItemEntity> circleItemEntities = new ArrayList<>();
        for (ThreadInfoBean threadInfoBean : listBean) {
            int type = CircleItemEntity.TYPE_SINGLE_BIG;
            List<DetailsListBean> detailsList = threadInfoBean.detailsList;
            if (detailsList != null && detailsList.size() > 0) {
                type = detailsList.get(0).type.equals("video") ? CircleItemEntity.TYPE_SINGLE_VIDEO : CircleItemEntity.TYPE_SINGLE_THREE;
            }
            CircleItemEntity circleItemEntity = new CircleItemEntity(type, threadInfoBean);
            circleItemEntities.add(circleItemEntity);
        }
        return circleItemEntities;
    }

    /**
     * Uses the same page choice as requestData.
     */
    public int getRequestPageNum(RequestType requestType) {
        return requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
    }

    /**
     * Adds the header callback that loadSubjectInfo needs to the base view interface.
     */
    public interface QuickRecyclerViewInterface extends BaseQRViewInterface {

        void refreshHeadView(ThreadTopicBean threadTopicBean);
    }
}
