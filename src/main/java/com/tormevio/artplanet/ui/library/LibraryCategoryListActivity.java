/*
 * Lists course categories for the user to choose one and returns the choice to the caller. The
 * category list arrives as a parcelable ArrayList under "categoryData", goes to
 * LibraryCategoryListDataProvider, is bound to the quick recycler view and is loaded by a pull
 * refresh. Tapping a row ends the screen with result code CHOOSE_LIBRARY_CATEGORY, carrying the
 * category id and its row position.
 */
package com.tormevio.artplanet.ui.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.databinding.ActivityLibraryCategoryListBinding;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.library.dataprovider.LibraryCategoryListDataProvider;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;

import java.util.ArrayList;

public class LibraryCategoryListActivity extends BaseTopActivity implements BaseQRViewInterface {

	public static final String IS_POST_SELECT = "isPostSelect";

	ActivityLibraryCategoryListBinding binding;

	@Override
	protected ViewBinding getViewBinding() {
		binding = ActivityLibraryCategoryListBinding.inflate(getLayoutInflater());
		return binding;
	}

	@Override
	protected int getTitleStrRes() {
		return R.string.library_category_select;
	}

	@Override
	protected int getRightStrRes() {
		return 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initIntent();
		initRecyclerView();
	}

	private ArrayList<CourseCategoryBean> courseCategoryBeans;
	/**
	 * Runs before initRecyclerView so the provider receives the list; without the extra,
	 * courseCategoryBeans stays null and is passed on as null.
	 */
	private void initIntent(){
		if (getIntent() != null){
			courseCategoryBeans  = getIntent().getParcelableArrayListExtra("categoryData");

		}
	}

	private LibraryCategoryListDataProvider dataProvider;
	private void initRecyclerView(){
		// binding is assigned in getViewBinding, so that must already have run; an NPE follows
		// here otherwise.
		dataProvider = new LibraryCategoryListDataProvider(courseCategoryBeans,this);
		dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
		dataProvider.onPullRefresh();
	}

	@Override
	protected void onRightClick() {

	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The position indexes the adapter's current data, so INDEX is the row as displayed, e.g.
		// tapping the third row returns INDEX 2.
		CourseCategoryBean categoryBean = (CourseCategoryBean)adapter.getData().get(position);

		Intent intent = new Intent();
		intent.putExtra("CATEGORY_ID",categoryBean.categoryId);
		intent.putExtra("INDEX",position);
		setResult(ResultCodes.CHOOSE_LIBRARY_CATEGORY,intent);
		finish();
	}
}
