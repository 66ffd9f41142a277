/*
 * Binds courses into a grid showing only cover and name, setting side margins by whether the raw
 * adapter position is even or odd.
 */
package com.tormevio.artplanet.ui.library.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.mb.hylibrary.util.Utils;

/**
 * @Describe 我的课程adapter
 */
public class LibraryMyCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements LoadMoreModule {

    public LibraryMyCourseAdapter() {
        super(R.layout.fragment_library_course_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean data) {
        // No one is subtracted here, so position 0 is even and gets the 10dp left margin;
        // NO_POSITION (-1) falls to the else branch.
        int position = helper.getAdapterPosition();
        Context context = helper.itemView.getContext();
        // Requires a GridLayoutManager; any other layout params make the cast throw.
        GridLayoutManager.LayoutParams lp = ((GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams());
        // Each branch writes both margins so a recycled cell drops its previous column's spacing;
        // paired cells meet with a 5 + 5 dp gap and keep 10dp outer edges.
        if (position % 2 == 0) {
            lp.rightMargin = Utils.dip2px(context, 5);
            lp.leftMargin = Utils.dip2px(context, 10);
        } else {
            lp.leftMargin = Utils.dip2px(context, 5);
            lp.rightMargin = Utils.dip2px(context, 10);
        }
        helper.itemView.setLayoutParams(lp);

        ImageView img_course = helper.getView(R.id.img_course);
        TextView txt_course_name = helper.getView(R.id.txt_course_name);
        ImageLoaderHelper.displayImage(data.fullImgCover, img_course, R.mipmap.image_normal);
        txt_course_name.setText(data.courseName);
    }
}
