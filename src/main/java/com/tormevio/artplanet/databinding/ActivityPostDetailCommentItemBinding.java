/*
 * Binds one comment row of the post detail screen. inflate builds
 * R.layout.activity_post_detail_comment_item, and bind looks up the avatar, content, time and
 * author views by id, in that order. The first id that is not found ends the lookup and is
 * reported by resource name in a NullPointerException. Otherwise the root, which must be a
 * LinearLayout, and the four views are stored in final fields.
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

public final class ActivityPostDetailCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarAuthor;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView txtAuthor;

  /**
   * This constructor is reached only through bind, after all four lookups returned non-null views.
   */
  private ActivityPostDetailCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarAuthor, @NonNull TextView content, @NonNull TextView time,
      @NonNull TextView txtAuthor) {
    this.rootView = rootView;
    this.avatarAuthor = avatarAuthor;
    this.content = content;
    this.time = time;
    this.txtAuthor = txtAuthor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the row root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_detail_comment_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailCommentItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // When a view is missing, id keeps the value set just before the failed lookup. For example, a
    // row lacking time leaves id = R.id.time, even though avatar_author and content were already
    // found.
    missingId: {
      id = R.id.avatar_author;
      ShapeableImageView avatarAuthor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthor == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      // All four views are non-null here, and the cast needs a LinearLayout root.
      return new ActivityPostDetailCommentItemBinding((LinearLayout) rootView, avatarAuthor, content,
          time, txtAuthor);
    }
    // This runs only after a break, and the message ends with the resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
