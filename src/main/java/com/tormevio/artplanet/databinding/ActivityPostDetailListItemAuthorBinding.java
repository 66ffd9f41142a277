/*
 * Binds the author bar of a post detail list item from
 * R.layout.activity_post_detail_list_item_author. inflate creates the tree and bind collects
 * avatarAuthor, careTv, txtAuthor and txtSubmitTime by id, in that order. The first missing id
 * ends the lookup with a NullPointerException naming its resource. authorBar is not looked up:
 * bind casts the root itself, so authorBar and getRoot return the same LinearLayout.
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

public final class ActivityPostDetailListItemAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final LinearLayout authorBar;

  @NonNull
  public final ShapeableImageView avatarAuthor;

  @NonNull
  public final TextView careTv;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtSubmitTime;

  /**
   * This constructor is only called by bind, with authorBar and rootView referring to one view.
   */
  private ActivityPostDetailListItemAuthorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorBar, @NonNull ShapeableImageView avatarAuthor,
      @NonNull TextView careTv, @NonNull TextView txtAuthor, @NonNull TextView txtSubmitTime) {
    this.rootView = rootView;
    this.authorBar = authorBar;
    this.avatarAuthor = avatarAuthor;
    this.careTv = careTv;
    this.txtAuthor = txtAuthor;
    this.txtSubmitTime = txtSubmitTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailListItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailListItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_detail_list_item_author, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup. A root that is not a LinearLayout throws
   * ClassCastException even when every child id is present.
   */
  @NonNull
  public static ActivityPostDetailListItemAuthorBinding bind(@NonNull View rootView) {
    // The root view itself is the author bar.
    LinearLayout authorBar = (LinearLayout) rootView;

    // The first missing child view breaks out to report its resource name.
    int id;
    // avatar_author is checked first. For a root missing both care_tv and txt_author, id is
    // R.id.care_tv when the block exits.
    missingId: {
      id = R.id.avatar_author;
      ShapeableImageView avatarAuthor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthor == null) {
        break missingId;
      }

      id = R.id.care_tv;
      TextView careTv = ViewBindings.findChildViewById(rootView, id);
      if (careTv == null) {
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

      // rootView is cast again here, so the first two constructor arguments are one LinearLayout.
      return new ActivityPostDetailListItemAuthorBinding((LinearLayout) rootView, authorBar,
          avatarAuthor, careTv, txtAuthor, txtSubmitTime);
    }
    // This is reached only through a break, and the message names the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
