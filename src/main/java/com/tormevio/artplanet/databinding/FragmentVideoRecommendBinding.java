/*
 * Gives typed access to a layout whose root is a QuickGridView and which has no required child
 * views, so binding needs no id lookups.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.quickrecyclerview.QuickGridView;

public final class FragmentVideoRecommendBinding implements ViewBinding {
  @NonNull
  private final QuickGridView rootView;

  private FragmentVideoRecommendBinding(@NonNull QuickGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecommendBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because @NonNull is only a lint hint; the cast below then throws
    // ClassCastException for a root that is not a QuickGridView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentVideoRecommendBinding((QuickGridView) rootView);
  }
}
