/*
 * Shows a paged list of circle posts for one lesson and thread type, and opens a post's detail
 * screen when one is tapped. newInstance stores the lesson id and thread type in the arguments,
 * and onCreateView reads them back. onViewCreated then builds the list, so the data provider is
 * created with both values already set. The provider fills the QuickRecyclerView and calls back
 * into this fragment through BaseQRViewInterface for taps. It is released in onDestroy.
 */
package com.tormevio.artplanet.ui.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.entity.CircleItemEntity;
import com.tormevio.artplanet.databinding.FragmentLessonCircleListBinding;
import com.tormevio.artplanet.ui.circle.CircleDetailActivity;
import com.tormevio.artplanet.ui.library.dataprovider.LibraryLessonCirclesProvider;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

public class LibraryLessonCircleFragment extends BaseFragment
        implements BaseQRViewInterface {

    View footerView;
    QuickRecyclerView quickRecyclerView;
    private LibraryLessonCirclesProvider dataProvider;
    private String lessonId;
    private String threadType;

    /**
     * The values travel in the arguments Bundle rather than in fields, so they are still there if
     * the system recreates the fragment.
     */
    public static LibraryLessonCircleFragment newInstance(String paramLessonId, String paramThreadType) {
        Bundle args = new Bundle();
        args.putString("lessonId", paramLessonId);
        args.putString("threadType", paramThreadType);
        LibraryLessonCircleFragment fragment = new LibraryLessonCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentLessonCircleListBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLessonCircleListBinding.inflate(inflater);

        lessonId = getArguments().getString("lessonId");
        threadType = getArguments().getString("threadType");

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view of this binding is itself the QuickRecyclerView, so no child lookup is
        // needed.
        quickRecyclerView = binding.getRoot();
        initRecyclerView();
    }

    private void initRecyclerView(){
        // The footer is inflated against the list for its layout params but not attached;
        // setFooterView adds it.
        footerView = LayoutInflater.from(getContext())
                .inflate(R.layout.widget_empty_small_page,quickRecyclerView.getRecyclerView(), false);
        footerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
        // An empty-page view is shown as the list footer, with a white background set above.
        quickRecyclerView.setFooterView(footerView);

        quickRecyclerView.getRecyclerView().setItemAnimator(null);

        dataProvider = new LibraryLessonCirclesProvider(lessonId, threadType, this);
        // Paging starts from page 1, and the refresh below loads that first page.
        dataProvider.setFirstPageIndex(1);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        // The list has to be bound before this first load, because the provider puts its results
        // into the bound view.
        dataProvider.onPullRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        CircleItemEntity entity = dataProvider.getData().get(pos);

        // Entries with no inner data are ignored, so tapping them does nothing; otherwise the
        // detail screen gets the thread id under THREAD_ID.
        if(entity.getData()!=null) {
            // 点击跳转到圈子详情
            Intent intent = new Intent();
            intent.putExtra("THREAD_ID", entity.getData().threadId);
            intent.setClass(getContext(), CircleDetailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dataProvider is created only in onViewCreated, so it can still be null here if the view
        // was never built.
        if(dataProvider!=null){
            dataProvider.onDestroy();
        }
    }
}
