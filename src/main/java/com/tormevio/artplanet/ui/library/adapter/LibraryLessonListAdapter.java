/*
 * Binds lesson cards showing a corner-rendered cover, the lesson name, and the course name as the
 * secondary line.
 */
package com.tormevio.artplanet.ui.library.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.helper.ImageLoaderHelper;

/**
 * @Describe 课节列表adapter
 */
public class LibraryLessonListAdapter extends BaseQuickAdapter<LessonBean, BaseViewHolder> implements LoadMoreModule {

    public LibraryLessonListAdapter() {
        super(R.layout.fragment_library_lesson_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LessonBean data) {
        ImageView img_lesson = helper.getView(R.id.img_lesson);
        TextView txt_lesson_name = helper.getView(R.id.txt_lesson_name);
        TextView txt_info = helper.getView(R.id.txt_info);
        // Uses the corner-image helper, which takes the ImageView's own Context, whereas the
        // course adapters here call displayImage without one.
        ImageLoaderHelper.displayCornerImg(img_lesson.getContext(), data.fullImgCover, img_lesson, R.mipmap.image_normal, 5, 1.4594594F);
        txt_lesson_name.setText(data.lessonName);
        // The second line shows the course name, not lesson details.
        txt_info.setText(data.courseName);
    }
}
