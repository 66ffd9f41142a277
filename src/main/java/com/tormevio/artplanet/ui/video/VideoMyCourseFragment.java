/*
 * Shows the current user's courses of the video category type in a grid and opens the detail
 * screen for a tapped course. The binding is inflated in onCreateView. Then onViewCreated binds a
 * LibraryMyCourseDataProvider to the grid and asks it for the first page. Item clicks come back
 * here through BaseQRViewInterface, and onDestroyView lets the provider cancel its pending
 * request.
 */
package com.tormevio.artplanet.ui.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.constant.Constans;
import com.tormevio.artplanet.databinding.FragmentLibraryMyCourseListBinding;
import com.tormevio.artplanet.ui.library.LibraryDetailActivity;
import com.tormevio.artplanet.ui.library.dataprovider.LibraryMyCourseDataProvider;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickGridView;

public class VideoMyCourseFragment extends BaseFragment implements BaseQRViewInterface {
    FragmentLibraryMyCourseListBinding binding;
    private LibraryMyCourseDataProvider dataProvider;
    QuickGridView quickRecyclerView;

    public static VideoMyCourseFragment newInstance() {
        return new VideoMyCourseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLibraryMyCourseListBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The grid field must be set before initRecyclerView runs, because that method binds the
        // provider to it.
        quickRecyclerView = binding.quickRecyclerView;
        initRecyclerView();
    }

    /**
     * The video category type and first page 1 are set before binding, and the first refresh is
     * issued only after binding.
     */
    private void initRecyclerView() {
        dataProvider = new LibraryMyCourseDataProvider(this);
        dataProvider.setSelectCategoryType(Constans.CATEGORY_TYPE_VIDEO);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to CourseBean, so the provider's adapter must hold CourseBean items.
        // Only the course id is passed to the detail activity.
        CourseBean bean = (CourseBean) adapter.getData().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("courseId", bean.courseId);
            startActivity(LibraryDetailActivity.class, bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onViewCreated created the provider.
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
    }

}
