/*
 * Wraps the fragment_circle_list_item_three layout: a LinearLayout root with three
 * ShapeableImageViews, three FrameLayouts and a title text. The inflate overloads hand the
 * inflated tree to bind. bind resolves all seven children and returns a binding with every field
 * set, or throws on the first child it cannot find.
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

public final class FragmentCircleListItemThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView img1;

  @NonNull
  public final ShapeableImageView img2;

  @NonNull
  public final ShapeableImageView img3;

  @NonNull
  public final FrameLayout imgFl1;

  @NonNull
  public final FrameLayout imgFl2;

  @NonNull
  public final FrameLayout imgFl3;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument as
   * non-null.
   */
  private FragmentCircleListItemThreeBinding(@NonNull final LinearLayout rootView,
      @NonNull final ShapeableImageView img1, @NonNull final ShapeableImageView img2,
      @NonNull final ShapeableImageView img3, @NonNull final FrameLayout imgFl1,
      @NonNull final FrameLayout imgFl2, @NonNull final FrameLayout imgFl3,
      @NonNull final TextView txtTitle) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgFl1 = imgFl1;
    this.imgFl2 = imgFl2;
    this.imgFl3 = imgFl3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleListItemThreeBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only contributes layout parameters.
   * With attachToParent true, addView attaches the root, which requires a non-null parent.
   */
  @NonNull
  public static FragmentCircleListItemThreeBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_circle_list_item_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleListItemThreeBinding bind(@NonNull final View rootView) {
    // id is set before each of the seven lookups, and a missing child stops the block with id
    // still naming it. At most one missing id is reported: the first in the order img1, img2,
    // img3, imgFl1, imgFl2, imgFl3, txt_title. For example, if imgFl2 and txt_title are both
    // absent, the message names imgFl2.
    int id;
    missingId: {
      id = R.id.img1;
      ShapeableImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShapeableImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ShapeableImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.imgFl1;
      FrameLayout imgFl1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFl1 == null) {
        break missingId;
      }

      id = R.id.imgFl2;
      FrameLayout imgFl2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFl2 == null) {
        break missingId;
      }

      id = R.id.imgFl3;
      FrameLayout imgFl3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFl3 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentCircleListItemThreeBinding((LinearLayout) rootView, img1, img2, img3,
          imgFl1, imgFl2, imgFl3, txtTitle);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    // Resources.getResourceName throws NotFoundException if the id has no name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
