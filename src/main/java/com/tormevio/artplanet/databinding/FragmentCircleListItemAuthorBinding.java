/*
 * Wraps the fragment_circle_list_item_author layout: a LinearLayout root holding an avatar, a care
 * text, an author name and a submit-time text. Both inflate overloads funnel into bind. bind
 * resolves each child once and returns an instance whose fields are all non-null, or throws naming
 * the first missing child.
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

public final class FragmentCircleListItemAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed as a public field.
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

  private FragmentCircleListItemAuthorBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout authorBar, @NonNull final ShapeableImageView avatarAuthor,
      @NonNull final TextView careTv, @NonNull final TextView txtAuthor,
      @NonNull final TextView txtSubmitTime) {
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
  public static FragmentCircleListItemAuthorBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, with attach forced to false.
   * addView does the attaching, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentCircleListItemAuthorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_circle_list_item_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleListItemAuthorBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The root is taken directly instead of looked up, because ViewBindings.findChildViewById
      // searches only below the root, never the root itself.
      final LinearLayout authorBar = (LinearLayout) rootView;
      // Setting id before each lookup lets a failed lookup break out with id naming the absent
      // child. For example, if care_tv and txt_author are both missing, the exception names
      // care_tv, because lookups run in this order.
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

      return new FragmentCircleListItemAuthorBinding((LinearLayout) rootView, authorBar,
          avatarAuthor, careTv, txtAuthor, txtSubmitTime);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
