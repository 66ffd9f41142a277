/*
 * Shows a paged course list from LibraryMyTakeListDataProvider, with a fixed title and no right
 * button. Tapping a course opens LibraryDetailActivity with hiddenBuy set to true. The provider is
 * created after super.onCreate, loads at once, and is released in onDestroy.
 */
package com.tormevio.artplanet.ui.library;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.databinding.ActivityLibraryMytakeListBinding;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.library.dataprovider.LibraryMyTakeListDataProvider;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;

public class LibraryMyTakeListActivity extends BaseTopActivity
        implements BaseQRViewInterface {

    ActivityLibraryMytakeListBinding binding ;
    private LibraryMyTakeListDataProvider dataProvider ;

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityLibraryMytakeListBinding.inflate(getLayoutInflater());
        return binding ;
    }

    @Override
    protected int getTitleStrRes() {
        return R.string.library_my_box_take;
    }


    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initIntent();
        super.onCreate(savedInstanceState);
        initRecyclerView();
    }
    /**
     * Reads no extras.
     */
    private void initIntent(){
    }
    /**
     * Pages start at 1, and the first load runs immediately.
     */
    private void initRecyclerView(){
        dataProvider = new LibraryMyTakeListDataProvider(this);
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CourseBean courseBean = (CourseBean) adapter.getData().get(position) ;
        Bundle bundle  =new Bundle() ;
        bundle.putString("courseId",courseBean.courseId);
        // hiddenBuy is the only difference from the detail launch used by the other library list
        // screens.
        bundle.putBoolean("hiddenBuy",true);
        startActivity(LibraryDetailActivity.class,bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(dataProvider != null){
            dataProvider.onDestroy();
        }
    }
}
