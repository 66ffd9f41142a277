/*
 * Loads the lesson list of one course for the current user into a QuickRecyclerView and shows or
 * hides it according to a lesson status set from outside. bindQuickRecyclerView must run first,
 * because it creates the adapter that setListLessonStatus, requestData and onRequestSuccess all
 * use. A pull refresh or load-more calls requestData, which fetches the whole list in one request.
 * The result is stored in lessonBeanList and passed through setListLessonStatus, so the stored
 * list survives while the status hides it. When a request succeeds, the view interface is told
 * through loadFinish.
 */
package com.tormevio.artplanet.ui.library.dataprovider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.tormevio.artplanet.bean.CourseLessonsResultBean;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.library.adapter.LibraryDetailLessonsAdapter;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewFinishInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.components.quickrecyclerview.RequestType;
import com.mb.hylibrary.retrofit.MyObserver;

import java.util.List;

public class LibraryDetailDataProvider implements QuickRecyclerView.DataProvider, OnLoadMoreListener {

    protected QuickRecyclerView quickRecyclerView;
    private String selCourseId;
    /**
     * Last list fetched, kept so that switching the status back to 1 shows it again without a new
     * request.
     */
    private List<LessonBean> lessonBeanList;
    protected int pageNum;
    /**
     * Status last passed to setListLessonStatus, reapplied to each new result. It starts at 0, so
     * fetched lessons stay hidden until status 1 is set.
     */
    private int selLessonStatus;
    protected boolean loading;
    private int firstPageIndex;
    private MyObserver<CourseLessonsResultBean> myObserver;
    public LibraryDetailLessonsAdapter listAdapter;
    protected BaseQRViewFinishInterface viewInterface;

    public LibraryDetailDataProvider(BaseQRViewFinishInterface viewInterface) {
        this.viewInterface = viewInterface;
        this.selCourseId = "";
    }

    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
    }

    public LibraryDetailLessonsAdapter getListAdapter () {
        return this.listAdapter;
    }

    public void setSelectCourse (String selValue) {
        this.selCourseId = selValue;
    }

    public List<LessonBean> getData() {
        if (listAdapter != null) {
            return listAdapter.getData();
        }
        return null;
    }

    public void setListLessonStatus(int status) {
        selLessonStatus = status;
        // Only status 1 shows the loaded lessons; any other status clears the list
        if (status == 1) {
            listAdapter.setNewInstance(lessonBeanList);
        } else {
            listAdapter.setNewInstance(null);
        }
    }

    public void setData(List<LessonBean> listBean) {
        if (listAdapter != null) {
            listAdapter.setNewInstance(listBean);
            if (listBean == null || listBean.size() == 0) {
                quickRecyclerView.getEmptyView().setStatus(1);
            } else {
                quickRecyclerView.getEmptyView().setStatus(0);
            }
        }
    }

    /**
     * Counts the stored lessons rather than the adapter's items, so it still reports them while
     * the status hides the list. For example, 5 loaded lessons with status 0 give 5 here while the
     * screen shows none.
     */
    public int getDataSize() {
        if (lessonBeanList == null) {
            return 0;
        }
        return lessonBeanList.size();
    }

    @Override
    public void bindQuickRecyclerView(QuickRecyclerView quickRecyclerView) {
        this.quickRecyclerView = quickRecyclerView;
        quickRecyclerView.setDataProvider(this);
        this.initAdapterView();
    }

    private void initAdapterView() {
        listAdapter = new LibraryDetailLessonsAdapter();
        quickRecyclerView.getRecyclerView().setAdapter(listAdapter);
        View headerView = quickRecyclerView.getHeaderView();
        if (headerView!=null) {
            listAdapter.setHeaderView(headerView);
            listAdapter.setHeaderWithEmptyEnable(quickRecyclerView.isHeaderAndEmpty());
        }
        View footerView = quickRecyclerView.getFooterView();
        if (footerView!=null) {
            listAdapter.setFooterView(footerView);
        }
        // Once the adapter holds the footer view, the list view's own footer reference is cleared,
        // load-more end is set to false and pull refresh is switched off.
        quickRecyclerView.setLoadMoreEnd(false);
        quickRecyclerView.setEnableRefresh(false);
        quickRecyclerView.setFooterView(null);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewInterface.onItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Cancels the last request created by requestData, if there is one.
     */
    public void onDestroy () {
        if (this.myObserver != null) {
            this.myObserver.cancleRequest();
        }
    }
    @Override
    public void onPullRefresh() {
        this.requestData(RequestType.REQUEST_TYPE_REFRESH);
    }
    public void addData(int position, LessonBean dataBean) {
        listAdapter.addData(position, dataBean);
    }
    @Override
    public void onLoadMore() {
        this.requestData(RequestType.REQUEST_TYPE_MORE);
    }

    /**
     * Drops the call while another is pending. The request carries only the course id and the
     * current user id, so a refresh and a load-more fetch the same full list.
     */
    protected void requestData(final RequestType requestType) {
        if (loading) return;
        loading = true;
        String currentUserId = CurrentUserRepository.getCurrentUserId(quickRecyclerView.getContext());
        final int requestPageNum = requestType == RequestType.REQUEST_TYPE_REFRESH ? firstPageIndex : pageNum;
        myObserver = new MyObserver<CourseLessonsResultBean>(quickRecyclerView.getContext()) {
            @Override
            public void onSuccess(CourseLessonsResultBean result) {
                if (quickRecyclerView == null) {
                    return;
                }
                List<LessonBean> lessons = result.lessons;
                onRequestSuccess(requestType, requestPageNum, lessons);
            }

            // On failure the error goes to a toast if lessons are shown, or else to the empty view
            // as status 2 with the text. Loading is cleared and the spinner stops, but loadFinish
            // is not called on this path.
            @Override
            public void onFailure(int status, String errorMsg) {
                if (quickRecyclerView == null) {
                    return;
                }
                if (listAdapter.getData().size() > 0) {
                    viewInterface.showToast(errorMsg);
                } else if (quickRecyclerView.getEmptyView() != null) {
                    quickRecyclerView.getEmptyView().setStatus(2);
                    quickRecyclerView.getEmptyView().setErrorText(errorMsg);
                }
                loading = false;
                if (quickRecyclerView!=null && quickRecyclerView.getSwipeRefreshLayout()!=null){
                    quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
                }
            }
        };
        LibraryRequestUtils.loadCourseLessonList(quickRecyclerView.getContext(), selCourseId, currentUserId, myObserver);
    }

    /**
     * Replaces the stored list, even with null, then reapplies the current status: with status 1
     * the adapter shows the new lessons, and with any other status it stays cleared. The flag is
     * released and the host is notified last, after the adapter already holds the result.
     */
    protected void onRequestSuccess(final RequestType requestType, int requestPageNum, List<LessonBean> listBean) {
        lessonBeanList = listBean;
        setListLessonStatus(selLessonStatus);
        loading = false;
        if (quickRecyclerView != null && quickRecyclerView.getSwipeRefreshLayout()!=null) {
            quickRecyclerView.getSwipeRefreshLayout().setRefreshing(false);
        }
        viewInterface.loadFinish();
    }

}
