/*
 * inflate builds the view tree from fragment_library_list and defers to bind, which checks for
 * null, casts and wraps the root, so every binding wraps exactly one grid view.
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

/**
 * The root of fragment_library_list is the QuickGridView itself, so getRoot returns the grid and
 * nothing else is bound.
 */
public final class FragmentLibraryListBinding implements ViewBinding {
  @NonNull
  private final QuickGridView rootView;

  private FragmentLibraryListBinding(@NonNull QuickGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below just when
    // attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_library_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryListBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    return new FragmentLibraryListBinding((QuickGridView) rootView);
  }
}
