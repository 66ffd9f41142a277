/*
 * Shows course categories in a list with one position highlighted, and reports taps on any other
 * position to an OnCategorySelectedListener. Tapping a row does not move the highlight itself; the
 * highlight changes only through setCurrentSelectedPosition, which redraws the old and new rows.
 * The isFull flag decides whether each row's container matches the parent width or wraps its
 * content.
 */
package com.tormevio.artplanet.ui.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseCategoryBean;
import com.mb.hylibrary.components.quickrecyclerview.BaseRecyclerAdapter;

/**
 * 课程分类列表adapter
 */
public class CourseSetLibraryCategoryAdapter extends BaseRecyclerAdapter<CourseCategoryBean> {

    /**
     * Its views are filled in onCreateViewHolder after construction rather than in this
     * constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView categoryNameView;
        TextView choosed;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private OnCategorySelectedListener selectedListener;
    private boolean isFull = false;

    public CourseSetLibraryCategoryAdapter(Context context, OnCategorySelectedListener listener, boolean full) {
        super(context);
        isFull = full;
        selectedListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View categoryItem = inflater.inflate(R.layout.fragment_library_category_listitem, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(categoryItem);
        viewHolder.categoryNameView = categoryItem.findViewById(R.id.course_category_listitem_textview);//分类标题
        viewHolder.choosed = categoryItem.findViewById(R.id.choosed);
        return viewHolder;
    }

    /**
     * Starts at 0, so the first row shows as selected before setCurrentSelectedPosition is ever
     * called.
     */
    private int currentSelectedPosition = 0;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        final int position = pos;
        final CourseCategoryBean categoryEntity = mDatas.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        TextView categoryNameView = viewHolder.categoryNameView;
        // The selected state is set both ways on every bind because a recycled holder keeps the
        // state of the row it showed before.
        if (position == currentSelectedPosition) {
            categoryNameView.setSelected(true);
        } else {
            categoryNameView.setSelected(false);
        }
        viewHolder.categoryNameView.setText(categoryEntity.categoryName);
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, not when the row was bound, so tapping
                // the row that is selected at that moment does nothing.
                if (position == currentSelectedPosition) {
                    return;
                }
                selectedListener.onCategorySelected(categoryEntity, position);
            }
        });
        // The width is reassigned on every bind so recycled rows follow the current isFull value;
        // it is applied to the name view's parent, not the text itself.
        if (isFull) {
            ((View) viewHolder.categoryNameView.getParent()).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            ((View) viewHolder.categoryNameView.getParent()).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Only the flag changes here; rows take the new width when they are next bound.
     */
    public void setFull(boolean isFull) {
        this.isFull = isFull;
    }

    public void setCurrentSelectedPosition(int currentSelectedPosition) {
        // Both rows are notified so the old highlight clears and the new one appears. For example,
        // moving from 2 to 5 redraws rows 2 and 5, and passing the current value redraws that row
        // twice.
        int preSelectedPosition = this.currentSelectedPosition;
        this.currentSelectedPosition = currentSelectedPosition;
        notifyItemChanged(preSelectedPosition);
        notifyItemChanged(this.currentSelectedPosition);
    }


    public interface OnCategorySelectedListener {
        void onCategorySelected(CourseCategoryBean categoryBean, int position);
    }

}
