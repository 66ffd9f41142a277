/*
 * Binds lesson rows with the name, a status label colored from the item's color string or a
 * default resource, and a play-progress line derived from status and watched versus total
 * duration.
 */
package com.tormevio.artplanet.ui.library.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.utils.StringUtils;

/**
 * @Describe 课节列表adapter
 */
public class LibraryDetailLessonsAdapter extends BaseQuickAdapter<LessonBean, BaseViewHolder> implements LoadMoreModule {

    public LibraryDetailLessonsAdapter() {
        super(R.layout.activity_library_lesson_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LessonBean data) {
        TextView txt_lesson_name = helper.getView(R.id.txt_lesson_name);
        TextView txt_info = helper.getView(R.id.txt_info);
        TextView txt_status = helper.getView(R.id.txt_status);
        txt_lesson_name.setText(data.lessonName);
        txt_status.setText(data.strStatus);
        // Color.parseColor throws IllegalArgumentException on a non-empty string it cannot parse,
        // and getRecyclerView needs the adapter attached to a list.
        if (TextUtils.isEmpty(data.color)) {
            txt_status.setTextColor(getRecyclerView().getResources().getColor(R.color.color_F3431F));
        } else {
            txt_status.setTextColor(Color.parseColor(data.color));
        }
        // Status -1 or zero watched time shows the not-played label; otherwise both durations must
        // be positive, e.g. 30 of 120 gives 3000 / 120 = 25 and "已播放 25%".
        if (data.status == -1) {
            txt_info.setText("未播放");
        } else {
            if (data.viewDuration == 0) {
                txt_info.setText("未播放");
            } else if (data.viewDuration > 0 && data.totalDuration > 0) {
                txt_info.setText("已播放 " + StringUtils.formatString(data.viewDuration * 100 / data.totalDuration) + "%");
            } else {
                // Empty text clears any progress a recycled row showed for an earlier item.
                txt_info.setText("");
            }
        }
    }
}
