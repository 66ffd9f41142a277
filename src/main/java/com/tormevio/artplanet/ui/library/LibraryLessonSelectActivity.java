/*
 * Lists the lessons the user has studied, filtered by a chosen course, and either hands a tapped
 * lesson back to the caller or opens it for review. The list starts with no filter, using an empty
 * course id. Tapping the course label opens LibraryMyCoursesActivity to pick a course, and its
 * result updates the label and reloads the list through refreshCourseView. When launched with
 * IS_SELECT_COURSE true, a tap returns LESSON_ID and LESSON_NAME with
 * ResultCodes.CHOOSE_LIBRARY_LESSON and closes the screen. Otherwise the tap opens
 * LibraryLessonStudyActivity.
 */
package com.tormevio.artplanet.ui.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.databinding.ActivityLibraryLessonsBinding;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.library.dataprovider.LibraryMyLessonDataProvider;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

/**
 * @desc 学过的课程
 */
public class LibraryLessonSelectActivity extends BaseTopActivity
        implements BaseQRViewInterface {

    private LibraryMyLessonDataProvider dataProvider;
    QuickRecyclerView quickRecyclerView;

    private TextView txtSelectCourse;
    private CourseBean selCourseBean;
    /**
     * When false, which is the default if the extra is absent, taps open the lesson instead of
     * returning it.
     */
    private boolean isCourseSelect = false;

    ActivityLibraryLessonsBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityLibraryLessonsBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        quickRecyclerView = binding.quickRecyclerView;

        // The list has to be set up before the course view, because initCourseView ends in
        // refreshCourseView, which uses dataProvider.
        initRecyclerView();
        initCourseView();
    }

    private void initIntent(){
        if (getIntent() != null) {
            isCourseSelect = getIntent().getBooleanExtra("IS_SELECT_COURSE", false);
        }
    }

    private void initRecyclerView() {
        dataProvider = new LibraryMyLessonDataProvider(this);
        dataProvider.setFirstPageIndex(1);
        // An empty course id means no course filter; refreshCourseView sets it again from
        // selCourseBean before the first load.
        dataProvider.setSelectCourse("");
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
    }

    private void initCourseView(){
        // A placeholder course that stands for every course: its name 全部 goes on the label and its
        // empty id goes to the provider.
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
                bundle.putString("CATEGORY_TYPE", "");
                // The picker opens in select mode with request code 1014; onActivityResult checks
                // only the result code, not this request code.
                startActivityForResult(LibraryMyCoursesActivity.class, bundle, 1014);
            }
        });

        refreshCourseView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a CHOOSE_LIBRARY_COURSE result that carries data changes the filter; a cancelled
        // picker leaves the current course and list as they were.
        if (resultCode == ResultCodes.CHOOSE_LIBRARY_COURSE&&data!=null) {
            String courseId = data.getStringExtra("COURSE_ID");
            String courseName = data.getStringExtra("COURSE_NAME");
            selCourseBean.courseName = courseName;
            selCourseBean.courseId = courseId;

            refreshCourseView();
        }
    }

    private void refreshCourseView(){
        txtSelectCourse.setText(selCourseBean.courseName);
        // The course is set before onPullRefresh so that the reload already uses the new filter.
        dataProvider.setSelectCourse(selCourseBean.courseId);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // The cast relies on the provider filling the adapter with LessonBean items.
        LessonBean bean = (LessonBean) adapter.getData().get(pos);

        if(isCourseSelect) {
            Intent intent = new Intent();
            intent.putExtra("LESSON_ID", bean.lessonId);
            intent.putExtra("LESSON_NAME", bean.lessonName);
            setResult(ResultCodes.CHOOSE_LIBRARY_LESSON, intent);
            finish();
            return;
        }
        // 点击跳转到复习页
        Bundle bundle = new Bundle();
        // The study screen reads this id under the key lessonId and closes if it is empty.
        bundle.putString("lessonId", bean.lessonId);
        startActivity(LibraryLessonStudyActivity.class, bundle);
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.library_my_course;
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(dataProvider != null){
            dataProvider.onDestroy();
        }
    }
}
