/*
 * Binds course entries into a grid, filling cover image, name, lesson count and price, and sets
 * each cell's side margins by the parity of its shifted adapter position.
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
 * @Describe 普通课程adapter
 */
public class LibraryCommonCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements LoadMoreModule {

    public LibraryCommonCourseAdapter() {
        super(R.layout.fragment_library_common_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean data) {
        // Minus one makes adapter position 1 index 0, which takes the 10dp-left branch; position 0
        // gives -1, and -1 % 2 is -1 in Java, so it takes the else branch.
        int position = helper.getAdapterPosition() - 1;
        Context context = helper.itemView.getContext();
        // The cast throws ClassCastException unless the list uses a GridLayoutManager.
        GridLayoutManager.LayoutParams lp = ((GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams());
        // Both margins are set in each branch because recycled views keep old values; two columns
        // get 10dp outer edges and a 5 + 5 dp gap between cells.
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
        TextView txt_course_info = helper.getView(R.id.txt_course_info);
        TextView txt_course_price = helper.getView(R.id.txt_course_price);
        ImageLoaderHelper.displayImage(data.fullImgCover, img_course, R.mipmap.image_normal);
        txt_course_name.setText(data.courseName);
        txt_course_info.setText(data.lessonsNum + "课节");
        txt_course_price.setText("¥" + data.price);
    }
}
