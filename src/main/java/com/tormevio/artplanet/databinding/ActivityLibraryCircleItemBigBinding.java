/*
 * Binds three views of the big circle item layout, a FrameLayout, a ShapeableImageView and a
 * TextView, under a LinearLayout root. inflate builds the tree from the layout resource and hands
 * it to bind. bind returns a binding only when every view is found, so callers can use the fields
 * without null checks. getRoot returns the root that bind was given.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

public final class ActivityLibraryCircleItemBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind, with views it has already found.
   */
  private ActivityLibraryCircleItemBigBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imgArea, @NonNull ShapeableImageView imgCover,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgArea = imgArea;
    this.imgCover = imgCover;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryCircleItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryCircleItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the view is added below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_library_circle_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryCircleItemBigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Order matters for the error: if img_area and img_cover are both missing, only img_area is
      // reported.
      id = R.id.img_area;
      FrameLayout imgArea = ViewBindings.findChildViewById(rootView, id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityLibraryCircleItemBigBinding((LinearLayout) rootView, imgArea, imgCover,
          txtTitle);
    }
    // id still holds the ID whose lookup failed, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
