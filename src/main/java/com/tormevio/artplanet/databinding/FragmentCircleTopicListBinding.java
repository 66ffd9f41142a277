/*
 * Wraps the fragment_circle_topic_list layout, whose root view is a QuickRecyclerView. The same
 * object is exposed both through getRoot and as the public quickRecyclerView field.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

public final class FragmentCircleTopicListBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  private FragmentCircleTopicListBinding(@NonNull final QuickRecyclerView rootView,
      @NonNull final QuickRecyclerView quickRecyclerView) {
    this.rootView = rootView;
    this.quickRecyclerView = quickRecyclerView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleTopicListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is forced false here; a true attachToParent adds the root by hand and needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentCircleTopicListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_circle_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleTopicListBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly instead of a child lookup, since ViewBindings.findChildViewById
    // searches only below the root. Both constructor arguments therefore refer to the same view.
    final QuickRecyclerView quickRecyclerView = (QuickRecyclerView) rootView;

    return new FragmentCircleTopicListBinding((QuickRecyclerView) rootView, quickRecyclerView);
  }
}
