/*
 * Wraps the fragment_home_list_item_three layout: a title plus three ShapeableImageViews and three
 * FrameLayouts. bind looks up the three images first, then the three frames, then the title, and
 * constructs the binding only once all seven are present. A missing child ends binding with a
 * NullPointerException whose message carries that child's resource name.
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

public final class FragmentHomeListItemThreeBinding implements ViewBinding {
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
   * Two runs of identical parameter types, three ShapeableImageViews and three FrameLayouts, mean
   * the compiler cannot catch a reordering. bind passes them in lookup order.
   */
  private FragmentHomeListItemThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView img1, @NonNull ShapeableImageView img2,
      @NonNull ShapeableImageView img3, @NonNull FrameLayout imgFl1, @NonNull FrameLayout imgFl2,
      @NonNull FrameLayout imgFl3, @NonNull TextView txtTitle) {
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
  public static FragmentHomeListItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeListItemThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root. With attachToParent true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home_list_item_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeListItemThreeBinding bind(@NonNull View rootView) {
    int id;
    // If img1 and img2 are found but img3 is not, the break leaves id at R.id.img3, and the frame
    // and title lookups never run.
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

      // These IDs are written imgFl1 to imgFl3, unlike the snake-case txt_title, and they must
      // match the layout's IDs exactly.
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

      // The cast requires a LinearLayout root; otherwise it throws ClassCastException rather than
      // the missing-view NullPointerException.
      return new FragmentHomeListItemThreeBinding((LinearLayout) rootView, img1, img2, img3, imgFl1,
          imgFl2, imgFl3, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
