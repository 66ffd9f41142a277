/*
 * Binds course entries into a grid using the take-name field, lesson count and cover, with the
 * same even/odd side margin scheme as the course adapters.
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
 * @Describe 我的集训列表adapter
 */
public class LibraryMyTakeListAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements LoadMoreModule {

    public LibraryMyTakeListAdapter() {
        super(R.layout.activity_library_list_take_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean data) {
        // Raw adapter position, so index 0 lands in the 10dp-left branch; a holder reporting
        // NO_POSITION (-1) gets the else margins.
        int position = helper.getAdapterPosition();
        Context context = helper.itemView.getContext();
        GridLayoutManager.LayoutParams lp = ((GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams());
        // Both margins are reassigned per bind because recycled item views retain layout params
        // from their last position.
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
        ImageLoaderHelper.displayImage(data.fullImgCover, img_course, R.mipmap.image_normal);
        // The title comes from courseTakeName rather than courseName, and the info line appends
        // the lesson-count suffix, e.g. 12 becomes "12课节".
        txt_course_name.setText(data.courseTakeName);
        txt_course_info.setText(data.lessonsNum + "课节");
    }
}
