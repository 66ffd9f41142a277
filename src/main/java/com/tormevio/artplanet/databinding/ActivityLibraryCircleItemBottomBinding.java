/*
 * Binds the author bar layout: its LinearLayout root, a ShapeableImageView and two TextViews. The
 * root is exposed twice, through getRoot and as authorBar, and both refer to the same object.
 * inflate builds the tree from the layout resource and passes it to bind, which returns a binding
 * only when all three child views are found.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

public final class ActivityLibraryCircleItemBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authorBar;

  @NonNull
  public final ShapeableImageView avatarAuthor;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtSubmitTime;

  /**
   * bind passes the same LinearLayout as both rootView and authorBar.
   */
  private ActivityLibraryCircleItemBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorBar, @NonNull ShapeableImageView avatarAuthor,
      @NonNull TextView txtAuthor, @NonNull TextView txtSubmitTime) {
    this.rootView = rootView;
    this.authorBar = authorBar;
    this.avatarAuthor = avatarAuthor;
    this.txtAuthor = txtAuthor;
    this.txtSubmitTime = txtSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryCircleItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryCircleItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The view is added below only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_library_circle_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryCircleItemBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // authorBar is the root itself, not a looked-up child, so no ID is checked for it. The cast
      // runs before any lookup, so a root of another type fails with ClassCastException before a
      // missing view could be reported.
      LinearLayout authorBar = (LinearLayout) rootView;

      // id is first set here, and every break follows an assignment, so the message below always
      // has a defined ID.
      id = R.id.avatar_author;
      ShapeableImageView avatarAuthor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthor == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = R.id.txt_submit_time;
      TextView txtSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitTime == null) {
        break missingId;
      }

      return new ActivityLibraryCircleItemBottomBinding((LinearLayout) rootView, authorBar,
          avatarAuthor, txtAuthor, txtSubmitTime);
    }
    // The resource name of the failed lookup becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
