/*
 * Attaches a caller-supplied adapter to the course-category RecyclerView inside the given parent
 * view, with a vertical linear layout, at construction time.
 */
package com.tormevio.artplanet.ui.library.helper;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.quickrecyclerview.BaseRecyclerAdapter;

public class ChooseCourseCategoryMenu {

    private Context context;
    private ViewGroup parentView;
    private BaseRecyclerAdapter mAdapter;
    private RecyclerView recyclerView;

    public ChooseCourseCategoryMenu(Context context, ViewGroup parentView, BaseRecyclerAdapter adapter){
        this.context = context;
        this.parentView = parentView;
        this.mAdapter = adapter;

        // createContentView reads parentView and mAdapter, so both fields must be assigned before
        // this call; parentView must already contain a view with id course_category_listView or
        // findViewById yields null.
        createContentView();
    }

    private void createContentView(){
        recyclerView = parentView.findViewById(R.id.course_category_listView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
    }



}
