/*
 * Binds the activity_circle_topic_detail layout: a RelativeLayout root with a QuickRecyclerView
 * and an included top bar. bind finds the list, then finds the bar's view and wraps it with
 * CommonTopBarTransparentBinding.bind, so the bar's own required children are checked as part of
 * this bind.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

public final class ActivityCircleTopicDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  /**
   * Nested binding rather than a raw view; the bar's child views are reached through this object.
   */
  @NonNull
  public final CommonTopBarTransparentBinding toolbarTitle;

  private ActivityCircleTopicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull QuickRecyclerView quickRecyclerView,
      @NonNull CommonTopBarTransparentBinding toolbarTitle) {
    this.rootView = rootView;
    this.quickRecyclerView = quickRecyclerView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quick_recycler_view;
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // Fetched as View because it is only handed to the nested bind, which does its own typing.
      View toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      // If the include is present but lacks one of its own children, the exception comes from the
      // nested bind and names that child, not toolbar_title.
      CommonTopBarTransparentBinding binding_toolbarTitle = CommonTopBarTransparentBinding.bind(toolbarTitle);

      return new ActivityCircleTopicDetailBinding((RelativeLayout) rootView, quickRecyclerView,
          binding_toolbarTitle);
    }
    // id names quick_recycler_view or toolbar_title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
