/*
 * Turns the fragment_lesson_circle_list layout into a typed handle: both inflate overloads build
 * the view tree and pass its root to bind, which casts and wraps it, and getRoot hands that same
 * view back.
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

/**
 * The layout root is itself the QuickRecyclerView, and no child views are bound.
 */
public final class FragmentLessonCircleListBinding implements ViewBinding {
  @NonNull
  private final QuickRecyclerView rootView;

  private FragmentLessonCircleListBinding(@NonNull QuickRecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends the root its layout params here. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lesson_circle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonCircleListBinding bind(@NonNull View rootView) {
    // A null would pass the cast below without complaint and be stored, so it is rejected here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    return new FragmentLessonCircleListBinding((QuickRecyclerView) rootView);
  }
}
