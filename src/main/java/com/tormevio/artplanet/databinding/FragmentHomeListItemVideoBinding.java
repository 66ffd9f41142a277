/*
 * Wraps the fragment_home_list_item_video layout. It has the same image area, cover and title as
 * the big list item, plus a separate ImageView, imgVideoSign. inflate hands the inflated root to
 * bind, which resolves the four children in field order. bind builds the binding only when all
 * four exist, and otherwise throws a NullPointerException naming the first absent ID.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

public final class FragmentHomeListItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ShapeableImageView imgCover;

  /**
   * This is a plain ImageView, unlike the ShapeableImageView cover. Changing its type in the
   * layout also requires changing this field and its lookup, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView imgVideoSign;

  @NonNull
  public final TextView txtTitle;

  private FragmentHomeListItemVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout imgArea, @NonNull ShapeableImageView imgCover,
      @NonNull ImageView imgVideoSign, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgArea = imgArea;
    this.imgCover = imgCover;
    this.imgVideoSign = imgVideoSign;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeListItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater inflates with attachToRoot false so that the row's own root is returned.
   * addView below then needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentHomeListItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_list_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListItemVideoBinding bind(@NonNull View rootView) {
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

      // This is checked after the cover, so a row missing both views reports img_cover, not
      // img_video_sign.
      id = R.id.img_video_sign;
      ImageView imgVideoSign = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoSign == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentHomeListItemVideoBinding((LinearLayout) rootView, imgArea, imgCover,
          imgVideoSign, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
