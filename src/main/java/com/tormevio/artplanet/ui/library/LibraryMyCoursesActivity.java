/*
 * Shows a paged course list from LibraryMyCourseDataProvider, filtered by the CATEGORY_TYPE extra,
 * in one of two modes set by IS_SELECT_COURSE. In select mode, the title and a right button
 * change. A tap on a course, or on the right button, returns COURSE_ID and COURSE_NAME with result
 * code CHOOSE_LIBRARY_COURSE and closes the screen. In the other mode, a tap opens
 * LibraryDetailActivity.
 */
package com.tormevio.artplanet.ui.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.databinding.ActivityLibraryMycourseListBinding;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.library.dataprovider.LibraryMyCourseDataProvider;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;

public class LibraryMyCoursesActivity extends BaseTopActivity
    implements BaseQRViewInterface {

    ActivityLibraryMycourseListBinding binding ;
    private LibraryMyCourseDataProvider dataProvider ;
    /**
     * Stays false unless the starting intent sets IS_SELECT_COURSE.
     */
    private boolean isCourseSelect = false ;
    private String categoryType ;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityLibraryMycourseListBinding.inflate(getLayoutInflater());
        return binding ;
    }

    @Override
    protected int getTitleStrRes() {
        if(isCourseSelect){
            return R.string.library_all_course_select;
        }
        return R.string.library_my_box_zhuti;
    }

    @Override
    protected int getRightStrRes() {
        if(isCourseSelect){
            return R.string.library_all_course ;
        }
        // No right-button text is given in browse mode.
        return 0;
    }

    @Override
    protected void onRightClick() {
        // Returns the same shape of result as a tapped course, but with an empty id and the fixed
        // name 全部.
        Intent intent = new Intent() ;
        intent.putExtra("COURSE_ID","") ;
        intent.putExtra("COURSE_NAME","全部") ;
        setResult(ResultCodes.CHOOSE_LIBRARY_COURSE,intent);
        finish() ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the mode is set before the base class can ask
        // for the title or right text. The list is set up after it, because it needs
        // binding.quickRecyclerView.
        initIntent();
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }
    private void initIntent(){
        if(getIntent() != null){
            isCourseSelect = getIntent().getBooleanExtra("IS_SELECT_COURSE", false) ;
            categoryType = getIntent().getStringExtra("CATEGORY_TYPE") ;
        }
    }
    private void initRecyclerView(){
        dataProvider = new LibraryMyCourseDataProvider(this);
        // categoryType is null when the extra is missing; it is passed on as is.
        dataProvider.setSelectCategoryType(categoryType);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        // Loads the first page right away.
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseBean courseBean = (CourseBean) adapter.getData().get(position) ;
        if(isCourseSelect){
            Intent intent = new Intent() ;
            intent.putExtra("COURSE_ID",courseBean.courseId) ;
            intent.putExtra("COURSE_NAME",courseBean.courseName) ;
            setResult(ResultCodes.CHOOSE_LIBRARY_COURSE,intent);
            finish() ;
        }else{
            Bundle bundle  =new Bundle() ;
            bundle.putString("courseId",courseBean.courseId);
            startActivity(LibraryDetailActivity.class,bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(dataProvider != null){
            dataProvider.onDestroy();
        }
    }
}
