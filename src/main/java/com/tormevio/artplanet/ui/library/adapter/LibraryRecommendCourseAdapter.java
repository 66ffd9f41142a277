/*
 * Binds courses into a grid with cover and name only, alternating side margins by adapter position
 * minus one, as LibraryCommonCourseAdapter does.
 */
package com.tormevio.artplanet.ui.library.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.mb.hylibrary.util.Utils;

/**
 * @Describe 推荐课程adapter
 */
public class LibraryRecommendCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements LoadMoreModule {

    public LibraryRecommendCourseAdapter() {
        super(R.layout.fragment_library_course_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseBean data) {
        // Minus one maps position 1 to index 0 and position 2 to index 1; position 0 gives -1 % 2
        // == -1, which takes the else branch.
        int position = helper.getAdapterPosition() - 1;
        Context context = helper.itemView.getContext();
        GridLayoutManager.LayoutParams lp = ((GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams());
        // Even indexes get 10dp left and 5dp right, odd ones the mirror, so two cells side by side
        // share a 10dp gap with 10dp outer edges.
        if (position % 2 == 0) {
            lp.rightMargin = Utils.dip2px(context, 5);
            lp.leftMargin = Utils.dip2px(context, 10);
        } else {
            lp.leftMargin = Utils.dip2px(context, 5);
            lp.rightMargin = Utils.dip2px(context, 10);
        }
        // Setting the params back makes the view request a new layout with the changed margins.
        helper.itemView.setLayoutParams(lp);
        ImageView img_course = helper.getView(R.id.img_course);
        TextView txt_course_name = helper.getView(R.id.txt_course_name);
        ImageLoaderHelper.displayImage(data.fullImgCover, img_course, R.mipmap.image_normal);
        txt_course_name.setText(data.courseName);
    }
}
