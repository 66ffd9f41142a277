// Stand-in for com.mb.hylibrary (the maker's library, not served): a plain adapter over a list.
package com.mb.hylibrary.components.quickrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater inflater;
    protected List<T> mDatas;

    public BaseRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps this very list, so a caller may change it in place and pass it again.
     */
    public void setData(List<T> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
