/*
 * Shows each course category's name in a single-layout BaseQuickAdapter row, where convert only
 * sets the name text.
 */
package com.tormevio.artplanet.ui.library.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseCategoryBean;

/**
 * 分类adapter
 */
public class LibraryCategoryAdapter extends BaseQuickAdapter<CourseCategoryBean, BaseViewHolder> {
    public LibraryCategoryAdapter() {
        super(R.layout.activity_library_category_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseCategoryBean categoryBean) {
        // Only the name is bound; the row has no click or selection state of its own.
        TextView textView = helper.getView(R.id.txt_category_name);
        textView.setText(categoryBean.categoryName);
    }

}
