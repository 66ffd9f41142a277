/*
 * Shows a paged course list with a horizontal category strip in its header, and reloads the list
 * whenever a category is chosen. A category can be chosen in three ways: tapping the strip,
 * picking in LibraryCategoryListActivity (opened from the more icon), or an OnRefreshCategoryEvent
 * on RxBus. Each of these goes through refreshCourseListView, which sets the provider's category
 * and asks it for fresh data. courseCategoryBeans is shared by the strip adapter, the event
 * handler and the picker, and always starts with a fixed entry whose categoryId is empty. The
 * strip first shows only that entry, and is rebuilt once LibraryCategoryRepository syncs.
 */
package com.tormevio.artplanet.ui.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.tormevio.artplanet.constant.Constans;
import com.tormevio.artplanet.constant.RequestCodes;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.constant.rxevent.OnRefreshCategoryEvent;
import com.tormevio.artplanet.databinding.FragmentLibraryListBinding;
import com.tormevio.artplanet.repository.LibraryCategoryRepository;
import com.tormevio.artplanet.ui.library.adapter.CourseSetLibraryCategoryAdapter;
import com.tormevio.artplanet.ui.library.dataprovider.LibraryCommonDataProvider;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.components.quickrecyclerview.QuickGridView;
import com.mb.hylibrary.util.LogUtil;
import com.mb.hylibrary.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class LibraryListFragment extends BaseFragment
        implements LibraryCommonDataProvider.QuickRecyclerViewInterface,
        CourseSetLibraryCategoryAdapter.OnCategorySelectedListener{
    FragmentLibraryListBinding binding ;
    private RecyclerView categoryRecyclerView;
    private CourseSetLibraryCategoryAdapter categoryAdapter;
    /**
     * Positions in the strip match indexes in this list, which the event handler and
     * onActivityResult rely on when they select by index.
     */
    private ArrayList<CourseCategoryBean> courseCategoryBeans ;
    private LibraryCommonDataProvider dataProvider ;
    /**
     * Root of the layout, assigned in onViewCreated before the header is inflated against it.
     */
    QuickGridView quickRecyclerView;
    LinearLayout headerView;
    private Subscription eventSb ;

    public static LibraryListFragment newInstance() {
        return new LibraryListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentLibraryListBinding.inflate(inflater);
        return binding.getRoot() ;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's root view is the QuickGridView itself.
        quickRecyclerView = binding.getRoot() ;
        // Order matters here. The header must exist before the strip is looked up in it and before
        // it is given to the grid. categoryAdapter and dataProvider must both exist before
        // initCourseCategoryData sets data and triggers the first load.
        initHeaderView();
        initCategoryRecyclerView() ;
        initRecyclerView();
        initCourseCategoryData() ;
        initSelectCategoryView();
        initObserverableEvent();
        // Starts the remote category sync; until it succeeds the strip shows only the fixed first
        // entry.
        getCourseCategoryData() ;
    }

    private void initObserverableEvent(){
        // Selects the strip entry whose categoryId equals the event's, scrolls to it and reloads
        // courses. For example, with ids "", "a", "b", an event for "b" stops at index 2. An id
        // not in the list changes nothing.
        eventSb = RxBus.getDefault().toObserverable(OnRefreshCategoryEvent.class)
                .subscribe(new Action1<OnRefreshCategoryEvent>() {
                    @Override
                    public void call(OnRefreshCategoryEvent event) {
                        String categoryId = event.getCategoryId() ;
                        int index = 0 ;
                        for(CourseCategoryBean categoryBean: courseCategoryBeans){
                            if(categoryId.equals(categoryBean.categoryId)){
                                categoryAdapter.setCurrentSelectedPosition(index);
                                categoryRecyclerView.scrollToPosition(index);
                                refreshCourseListView(categoryId) ;
                                break;
                            }
                            index++ ;
                        }
                    }
                }) ;
    }
    private void initHeaderView(){
        // Inflated with the grid as parent so its layout params fit the grid, but not attached
        // here; initRecyclerView hands it to the grid as the header.
        headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_library_list_header, quickRecyclerView, false);
    }
    private void initRecyclerView(){
        quickRecyclerView.setHeaderView(headerView, true);
        dataProvider = new LibraryCommonDataProvider(this);
        // Paging starts at 1, and the category starts empty to match the fixed first entry.
        dataProvider.setFirstPageIndex(1);
        dataProvider.setSelectCategory("");
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
    }
    /**
     * This is the single path for changing which courses are shown: the provider stores the
     * category id, then fresh data is requested.
     */
    private void refreshCourseListView(String categoryId){
        dataProvider.setSelectCategory(categoryId);
        dataProvider.getRefreshData();
    }
    private void initCategoryRecyclerView(){
        categoryRecyclerView = headerView.findViewById(R.id.course_category_listView) ;
        // The adapter gets this fragment as its OnCategorySelectedListener, so taps on the strip
        // arrive in onCategorySelected.
        categoryAdapter = new CourseSetLibraryCategoryAdapter(getActivity(),this,false) ;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(layoutManager);
        categoryRecyclerView.setHasFixedSize(true);
        categoryRecyclerView.setAdapter(categoryAdapter);
    }
    private void initSelectCategoryView(){
        ImageView tabMoreImg = headerView.findViewById(R.id.img_tab_more) ;
        tabMoreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The picker receives the whole current list, fixed entry included, so positions
                // in it match positions in the strip.
                bundle.putParcelableArrayList("categoryData", courseCategoryBeans);
                startActivityForResult(LibraryCategoryListActivity.class,bundle,RequestCodes.CHOOSE_LIBRARY_CATEGORY);
            }
        }) ;
    }
    private void getData(){
        getCourseCategoryData() ;
    }

    /**
     * Seeds the list with only the fixed entry and loads courses for it, so the screen has content
     * before the category sync finishes.
     */
    private void initCourseCategoryData(){
        courseCategoryBeans = new ArrayList<>() ;
        CourseCategoryBean categoryBean = new CourseCategoryBean(null) ;
        categoryBean.categoryId = "";
        categoryBean.categoryName = "全部";
        courseCategoryBeans.add(categoryBean) ;
        categoryAdapter.setData(courseCategoryBeans);
        refreshCourseListView(categoryBean.categoryId) ;
    }
    private void getCourseCategoryData(){
        LogUtil.d("getCourseCategoryData") ;
        // On failure nothing changes, and the strip keeps the entries it already has.
        LibraryCategoryRepository.syncCategoryList(getActivity(), Constans.CATEGORY_TYPE_BOX,new LibraryCategoryRepository.OnSyncCategoryCallback() {
            @Override
            public void onSyncSuccess(ArrayList<CourseCategoryBean> listItemBeans) {
                refreshMenuView(listItemBeans) ;
            }

            @Override
            public void onSyncFailed(String errorMsg) {

            }
        });
    }
    /**
     * Rebuilds the shared list in place with the fixed entry first, then the synced items. For
     * example, 3 synced categories give 4 entries, with the synced ones at positions 1 to 3.
     */
    private void refreshMenuView(List<CourseCategoryBean> lstData){
        courseCategoryBeans.clear() ;
        CourseCategoryBean categoryBean = new CourseCategoryBean(null) ;
        categoryBean.categoryId = "";
        categoryBean.categoryName = "全部";
        courseCategoryBeans.add(categoryBean) ;
        courseCategoryBeans.addAll(lstData) ;
        categoryAdapter.setData(courseCategoryBeans);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Grid items are CourseBean rows from the data provider; the detail screen is opened with
        // only the course id.
        CourseBean courseBean = (CourseBean) adapter.getData().get(position) ;
        Bundle bundle  =new Bundle() ;
        bundle.putString("courseId",courseBean.courseId);
        startActivity(LibraryDetailActivity.class,bundle);
    }

    @Override
    public void onPullRefresh() {
        // Pull-to-refresh from the provider re-syncs the category strip through getData.
        getData() ;
    }

    @Override
    public void onCategorySelected(CourseCategoryBean courseCategoryBean, int position) {
        // Selection and scrolling use the strip position, while the reload uses the bean's
        // categoryId.
        categoryAdapter.setCurrentSelectedPosition(position);
        categoryRecyclerView.scrollToPosition(position);
        refreshCourseListView(courseCategoryBean.categoryId) ;
        dataProvider.getRefreshData() ;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. If INDEX is absent it falls back to 0, the fixed
        // entry's position.
        if(resultCode == ResultCodes.CHOOSE_LIBRARY_CATEGORY && data != null){
            int index = data.getIntExtra("INDEX",0) ;
            String categoryId = data.getStringExtra("CATEGORY_ID") ;
            categoryAdapter.setCurrentSelectedPosition(index);
            categoryRecyclerView.scrollToPosition(index);
            refreshCourseListView(categoryId) ;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the provider and drops the RxBus subscription, so no event reaches this
        // fragment's views after they are gone.
        if(dataProvider != null){
            dataProvider.onDestroy();
        }
        if(eventSb != null){
            eventSb.unsubscribe();
        }
    }
}
