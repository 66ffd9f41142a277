/*
 * Shows the user's lessons in a paged list, filtered by one selected course.
 * LibraryMyLessonDataProvider loads pages from index 1 into the QuickRecyclerView and reports item
 * clicks back here. Tapping the course label opens LibraryMyCoursesActivity in selection mode. The
 * course id and name it returns replace selCourseBean, and the list is pulled again from the first
 * page. Tapping a lesson opens LibraryLessonStudyActivity with that lesson's id.
 */
package com.tormevio.artplanet.ui.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.constant.RequestCodes;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.databinding.FragmentLibraryLessonsBinding;
import com.tormevio.artplanet.ui.library.dataprovider.LibraryMyLessonDataProvider;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

public class LibraryMyLessonsFragment extends BaseFragment implements BaseQRViewInterface {

    FragmentLibraryLessonsBinding binding;
    QuickRecyclerView quickRecyclerView;
    private LibraryMyLessonDataProvider dataProvider;
    private CourseBean selCourseBean;//已选取的课程
    private TextView txtSelectCourse;

    public static LibraryMyLessonsFragment newInstance() {
        return new LibraryMyLessonsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLibraryLessonsBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        quickRecyclerView = binding.quickRecyclerView;
        // This order is required. initCourseView ends in refreshCourseView, which calls
        // dataProvider, so the provider must already exist.
        initRecyclerView();
        initCourseView();
    }

    private void initRecyclerView() {
        dataProvider = new LibraryMyLessonDataProvider(this);
        dataProvider.setFirstPageIndex(1);
        // An empty course id goes with the default "全部" selection. initCourseView sets the same
        // empty id again before the first load.
        dataProvider.setSelectCourse("");
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
    }

    private void initCourseView() {
        // Default selection shown before the user picks a course. Its empty id is what the
        // provider receives on the first refresh.
        selCourseBean = new CourseBean(null);
        selCourseBean.courseName = "全部";
        selCourseBean.courseId = "";
        txtSelectCourse = binding.txtRefreshCourse;
        txtSelectCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_SELECT_COURSE", true);
                bundle.putInt("SOURCE_COURSE_TYPE", 0);
                startActivityForResult(LibraryMyCoursesActivity.class, bundle, RequestCodes.CHOOSE_LIBRARY_COURSE);
            }
        });
        // Issues the first load; initRecyclerView does not fetch on its own.
        refreshCourseView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code only. A result with no Intent leaves the selection and the
        // list unchanged.
        if (resultCode == ResultCodes.CHOOSE_LIBRARY_COURSE) {
            if (data != null) {
                String courseId = data.getStringExtra("COURSE_ID");
                String courseName = data.getStringExtra("COURSE_NAME");
                selCourseBean.courseName = courseName;
                selCourseBean.courseId = courseId;
                refreshCourseView();
            }
        }
    }

    /**
     * Label, provider filter and reload are updated together, so the shown course always matches
     * the loaded page.
     */
    private void refreshCourseView() {
        txtSelectCourse.setText(selCourseBean.courseName);
        dataProvider.setSelectCourse(selCourseBean.courseId);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes the provider fills this adapter with LessonBean items. A null item is
        // skipped.
        LessonBean lessonBean = (LessonBean) adapter.getData().get(position);
        if (lessonBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("lessonId", lessonBean.lessonId);
            startActivity(LibraryLessonStudyActivity.class, bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because the provider is created only in onViewCreated. Releases it together with
        // the view it was bound to.
        if (dataProvider != null)
            dataProvider.onDestroy();
    }

}
