/*
 * Binds R.layout.activity_post_file_item, whose root is itself a ShapeableImageView with no child
 * views to find. inflate passes that root to bind, which only checks it for null and casts it.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

/**
 * This binding has no fields besides the root, because the layout is a single image view.
 */
public final class ActivityPostFileItemBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  private ActivityPostFileItemBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_file_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostFileItemBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException whose message is just rootView, since there is
    // no id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShapeableImageView, or the cast throws ClassCastException.
    return new ActivityPostFileItemBinding((ShapeableImageView) rootView);
  }
}
