/*
 * Wraps the fragment_circle_topic_head_layout layout, whose whole content is a single ImageView
 * root, so the binding holds just that view.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.R;

public final class FragmentCircleTopicHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FragmentCircleTopicHeadLayoutBinding(@NonNull final ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleTopicHeadLayoutBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is forced false in the inflater so the parent only supplies layout parameters. A true
   * attachToParent adds the root by hand and needs a non-null parent.
   */
  @NonNull
  public static FragmentCircleTopicHeadLayoutBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_circle_topic_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleTopicHeadLayoutBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCircleTopicHeadLayoutBinding((ImageView) rootView);
  }
}
