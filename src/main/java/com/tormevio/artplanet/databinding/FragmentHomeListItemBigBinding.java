/*
 * Wraps the fragment_home_list_item_big layout: a LinearLayout root holding a FrameLayout image
 * area, a ShapeableImageView cover and a title TextView. inflate builds the tree and delegates to
 * bind. bind resolves the three children in that order and throws a NullPointerException naming
 * the first one not found.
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

public final class FragmentHomeListItemBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgArea and imgCover are separate ID lookups under the root, so binding depends only on both
   * IDs existing, not on how the two views are nested.
   */
  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final TextView txtTitle;

  private FragmentHomeListItemBigBinding(@NonNull LinearLayout rootView,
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
  public static FragmentHomeListItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's own layout parameters are not turned into LayoutParams; a
    // caller that adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_list_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListItemBigBinding bind(@NonNull View rootView) {
    // id is overwritten before each search, so a failed lookup of img_cover, after img_area was
    // found, leaves id equal to R.id.img_cover for the message below.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHomeListItemBigBinding((LinearLayout) rootView, imgArea, imgCover,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
