/*
 * Binds a layout whose root is itself a QuickGridView, which getRoot returns with that type; with
 * no child fields, bind only checks for null and casts.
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

public final class FragmentLibraryRecommendBinding implements ViewBinding {
  @NonNull
  private final QuickGridView rootView;

  private FragmentLibraryRecommendBinding(@NonNull QuickGridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QuickGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only on request; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_library_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryRecommendBinding bind(@NonNull View rootView) {
    // Guard needed at run time, since the @NonNull annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLibraryRecommendBinding((QuickGridView) rootView);
  }
}
