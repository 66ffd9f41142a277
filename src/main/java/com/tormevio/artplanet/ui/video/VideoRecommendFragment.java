/*
 * Builds the recommended-videos tab: a course grid whose header holds a banner carousel, a
 * horizontal category strip and a button that opens the full category list. onViewCreated runs in
 * a fixed order. The header is inflated first because the strip and button live inside it, then
 * the grid and its VideoCommonDataProvider are bound, the strip is seeded with a single 全部 entry,
 * and a category sync starts. Choosing a category, either on the strip or from the list screen's
 * result, sets it on the provider and refreshes the course list. The provider's onPullRefresh
 * callback into this fragment reloads the banner.
 */
package com.tormevio.artplanet.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.BannerBean;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.tormevio.artplanet.constant.Constans;
import com.tormevio.artplanet.constant.RequestCodes;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.databinding.FragmentVideoRecommendBinding;
import com.tormevio.artplanet.repository.LibraryCategoryRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.library.LibraryCategoryListActivity;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;
import com.tormevio.artplanet.ui.library.adapter.CourseSetLibraryCategoryAdapter;
import com.tormevio.artplanet.ui.library.helper.LibraryRecommendBannerHelper;
import com.tormevio.artplanet.ui.video.dataprovider.VideoCommonDataProvider;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.components.quickrecyclerview.QuickGridView;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoRecommendFragment extends BaseFragment implements VideoCommonDataProvider.QuickRecyclerViewInterface,
        CourseSetLibraryCategoryAdapter.OnCategorySelectedListener {
    FragmentVideoRecommendBinding binding;
    LinearLayout headerView;
    private VideoCommonDataProvider dataProvider;
    QuickGridView quickRecyclerView;
    private CourseSetLibraryCategoryAdapter categoryAdapter;
    private RecyclerView categoryRecyclerView;

    private ArrayList<CourseCategoryBean> courseCategoryBeans;

    private LibraryRecommendBannerHelper bannerViewHelper;

    public static VideoRecommendFragment newInstance() {
        return new VideoRecommendFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideoRecommendBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding's root view is itself the QuickGridView.
        quickRecyclerView = binding.getRoot();
        initHeaderView();
        initCategoryRecyclerView();
        initRecyclerView();
        initCourseCategoryData();
        initSelectCategoryView();
        getCourseCategoryData();
    }

    /**
     * Only the banner is loaded here. The course list is refreshed through the data provider.
     */
    private void getData() {
        getBannerData();
    }

    private void refreshCourseListView(String selectCategory) {
        // The category must be set before getRefreshData so that the new request uses it. The 全部
        // entry passes its own id the same way.
        dataProvider.setSelectCategory(selectCategory);
        dataProvider.getRefreshData();
    }

    private void initHeaderView() {
        // Inflated with the grid as the layout parent but not attached, so its layout params suit
        // the grid. initRecyclerView attaches it through setHeaderView.
        headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_video_recommend_header, quickRecyclerView, false);
    }

    private void getBannerData() {
        LibraryRequestUtils.loadLibraryBannerList(getContext(), Constans.CATEGORY_TYPE_VIDEO, new MyObserver<List<BannerBean>>(getContext()) {
            @Override
            public void onSuccess(List<BannerBean> result) {
                refreshBannerView(result);
            }

            @Override
            public void onFailure(int status, String errorMsg) {
            }
        });
    }

    private void refreshBannerView(List<BannerBean> bannerBeans) {
        CardView banner_container = headerView.findViewById(R.id.banner_container);
        // Old banner views are removed on every result, so a reload never stacks carousels. A null
        // or empty list hides the container.
        banner_container.removeAllViews();
        if (bannerBeans != null && bannerBeans.size() > 0) {
            banner_container.setVisibility(View.VISIBLE);
            // The field keeps the latest helper, and onDestroyView stops its sliding.
            bannerViewHelper = new LibraryRecommendBannerHelper(getActivity());
            bannerViewHelper.setData(bannerBeans);
            banner_container.addView(bannerViewHelper.getBanner());
        } else {
            banner_container.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        quickRecyclerView.setHeaderView(headerView, true);
        dataProvider = new VideoCommonDataProvider(this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.setSelectCategory("");
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    private void initCourseCategoryData() {
        courseCategoryBeans = new ArrayList<>();
        // The seeded 全部 entry keeps the strip usable before a sync finishes or if the sync fails.
        // Its id matches the category that initRecyclerView already set on the provider.
        CourseCategoryBean categoryAllBean = new CourseCategoryBean(null);
        categoryAllBean.categoryId = "";
        categoryAllBean.categoryName = "全部";
        courseCategoryBeans.add(categoryAllBean);
        categoryAdapter.setData(courseCategoryBeans);
        //刷新课程列表
        refreshCourseListView(categoryAllBean.categoryId);
    }

    private void getCourseCategoryData() {
        LogUtil.d("getCourseCategoryData");
        // A failed sync leaves the strip with only the seeded 全部 entry.
        LibraryCategoryRepository.syncCategoryList(getActivity(), Constans.CATEGORY_TYPE_VIDEO, new LibraryCategoryRepository.OnSyncCategoryCallback() {
            @Override
            public void onSyncSuccess(ArrayList<CourseCategoryBean> listItemBeans) {
                refreshMenuView(listItemBeans);
            }

            @Override
            public void onSyncFailed(String message) {
            }
        });
    }

    private void refreshMenuView(List<CourseCategoryBean> data) {
        //重建分类列表：首项为“全部”，其后为同步到的分类
        courseCategoryBeans.clear();
        CourseCategoryBean categoryAllBean = new CourseCategoryBean(null);
        categoryAllBean.categoryId = "";
        categoryAllBean.categoryName = "全部";
        courseCategoryBeans.add(categoryAllBean);
        // The same list instance is later sent to the category list screen, so that screen sees 全部
        // at index 0 followed by the synced categories. The index it returns is applied directly
        // as a strip position.
        courseCategoryBeans.addAll(data);
        categoryAdapter.setData(courseCategoryBeans);
    }

    private void initCategoryRecyclerView() {
        categoryRecyclerView = headerView.findViewById(R.id.course_category_listView);
        // This fragment is the selection listener, so taps on the strip arrive at
        // onCategorySelected.
        categoryAdapter = new CourseSetLibraryCategoryAdapter(getActivity(), this, false);
        LinearLayoutManager lin = new LinearLayoutManager(getContext());
        // A horizontal layout lets the categories scroll sideways inside the header.
        lin.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryRecyclerView.setLayoutManager(lin);
        categoryRecyclerView.setHasFixedSize(true);
        categoryRecyclerView.setAdapter(categoryAdapter);
    }

    private void initSelectCategoryView() {
        ImageView img_tab_more = headerView.findViewById(R.id.img_tab_more);
        img_tab_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole list, with 全部 first, is sent so the list screen shows the same entries
                // in the same order.
                bundle.putParcelableArrayList("categoryData", courseCategoryBeans);
                // onActivityResult checks only the result code, not this request code.
                startActivityForResult(LibraryCategoryListActivity.class, bundle, RequestCodes.CHOOSE_LIBRARY_CATEGORY);
            }
        });
    }

    @Override
    public void onPullRefresh() {
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item is cast to CourseBean, and only its course id goes to the detail
        // screen.
        CourseBean bean = (CourseBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("courseId", bean.courseId);
        startActivity(LibraryDetailActivity.class, bundle);
    }

    @Override
    public void onCategorySelected(CourseCategoryBean courseCategoryBean, int position) {
        // The adapter's selection is updated and the strip is scrolled to it before the course
        // list is refreshed for the chosen category.
        categoryAdapter.setCurrentSelectedPosition(position);
        categoryRecyclerView.scrollToPosition(position);
        refreshCourseListView(courseCategoryBean.categoryId);
        dataProvider.getRefreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case ResultCodes.CHOOSE_LIBRARY_CATEGORY:
                if (data != null) {
                    // A missing INDEX extra falls back to position 0, the 全部 entry. The category
                    // id comes from CATEGORY_ID and is set on the provider.
                    int index = data.getIntExtra("INDEX", 0);
                    String categoryId = data.getStringExtra("CATEGORY_ID");
                    categoryAdapter.setCurrentSelectedPosition(index);
                    categoryRecyclerView.scrollToPosition(index);
                    refreshCourseListView(categoryId);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The provider cancels its request when the view goes away. bannerViewHelper stays null
        // until a banner result with items arrives, hence its check.
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
        if (bannerViewHelper != null) {
            bannerViewHelper.stopSlideBanner();
        }
    }
}
