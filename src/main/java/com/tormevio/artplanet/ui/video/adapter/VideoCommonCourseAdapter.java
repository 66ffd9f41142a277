/*
 * Binds each CourseBean to a grid cell that shows its cover image, name, lesson count and price.
 * It also sets the cell's horizontal margins so that alternate items get mirrored spacing. The
 * adapter implements LoadMoreModule so the data provider that owns it can drive paging through
 * getLoadMoreModule().
 */
package com.tormevio.artplanet.ui.video.adapter;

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

public class VideoCommonCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements LoadMoreModule {
    public VideoCommonCourseAdapter() {
        super(R.layout.fragment_library_common_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseBean item) {
        // The adapter position is offset by one, as if one header view comes before the items. For
        // example, adapter position 1 gives 0, which is even, so that cell gets a 10dp left margin
        // and a 5dp right margin. Position 2 gives 1 and the mirrored margins.
        int adapterPosition = helper.getAdapterPosition() - 1;
        Context context = helper.itemView.getContext();
        // The cast only works while the RecyclerView is laid out by a GridLayoutManager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        if (adapterPosition % 2 == 0) {
            layoutParams.rightMargin = Utils.dip2px(context, 5);
            layoutParams.leftMargin = Utils.dip2px(context, 10);
        } else {
            layoutParams.leftMargin = Utils.dip2px(context, 5);
            layoutParams.rightMargin = Utils.dip2px(context, 10);
        }
        // The params object is set back on the view so the changed margins are applied to recycled
        // cells too.
        helper.itemView.setLayoutParams(layoutParams);
        ImageView courseImage = helper.getView(R.id.img_course);
        TextView txt_course_name = helper.getView(R.id.txt_course_name);
        TextView txt_course_info = helper.getView(R.id.txt_course_info);
        TextView txt_course_price = helper.getView(R.id.txt_course_price);
        ImageLoaderHelper.displayImage(item.fullImgCover,courseImage, R.mipmap.image_normal);
        txt_course_name.setText(item.courseName);
        // Appends a fixed suffix to the lesson count, for example 12 becomes "12课节".
        txt_course_info.setText(item.lessonsNum + "课节");
        txt_course_price.setText("¥" + item.price);
    }
}
