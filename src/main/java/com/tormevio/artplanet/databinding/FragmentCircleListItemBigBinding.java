/*
 * Wraps the fragment_circle_list_item_big layout: a LinearLayout root with an image-area
 * FrameLayout, a cover ShapeableImageView and a title text. The inflate overloads feed bind, which
 * looks up each child once and either returns a binding with all fields set or throws.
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

public final class FragmentCircleListItemBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final TextView txtTitle;

  private FragmentCircleListItemBigBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout imgArea, @NonNull final ShapeableImageView imgCover,
      @NonNull final TextView txtTitle) {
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
  public static FragmentCircleListItemBigBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false in the inflater call, so the parent only supplies layout parameters. A
   * true attachToParent then adds the root by hand and needs a non-null parent.
   */
  @NonNull
  public static FragmentCircleListItemBigBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_circle_list_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleListItemBigBinding bind(@NonNull final View rootView) {
    // id is reassigned before each lookup, so the labeled break exits holding the id of the child
    // that was not found. getResourceName turns that id into a readable name, which is carried in
    // a NullPointerException.
    int id;
    missingId: {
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

      // A root that is not a LinearLayout fails here with ClassCastException, only after all three
      // lookups have succeeded.
      return new FragmentCircleListItemBigBinding((LinearLayout) rootView, imgArea, imgCover, txtTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
