/*
 * Binds the activity_library_images_item layout: a LinearLayout root holding two ImageViews and a
 * SubsamplingScaleImageView from the picture library. The inflate overloads inflate the layout
 * detached and delegate to bind. bind checks the three ids in turn and builds the object only when
 * all three were found, otherwise it throws with the first absent id.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class ActivityLibraryImagesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDesc;

  /**
   * Typed as SubsamplingScaleImageView, so the img_desc2 view in the layout must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SubsamplingScaleImageView imgDesc2;

  @NonNull
  public final ImageView imgLoading;

  private ActivityLibraryImagesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDesc, @NonNull SubsamplingScaleImageView imgDesc2,
      @NonNull ImageView imgLoading) {
    this.rootView = rootView;
    this.imgDesc = imgDesc;
    this.imgDesc2 = imgDesc2;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, and attaching is left to the explicit
    // addView below. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_library_images_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryImagesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run img_desc, img_desc2, img_loading. The first null breaks here to the throw, so
    // later ids are never checked once one fails.
    missingId: {
      id = R.id.img_desc;
      ImageView imgDesc = ViewBindings.findChildViewById(rootView, id);
      if (imgDesc == null) {
        break missingId;
      }

      id = R.id.img_desc2;
      SubsamplingScaleImageView imgDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDesc2 == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityLibraryImagesItemBinding((LinearLayout) rootView, imgDesc, imgDesc2,
          imgLoading);
    }
    // getResourceName renders the stored id as a name, so the exception reports the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
