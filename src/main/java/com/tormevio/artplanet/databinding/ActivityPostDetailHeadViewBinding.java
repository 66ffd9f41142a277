/*
 * Binds the post detail header view, R.layout.activity_post_detail_head_view, to its two children:
 * a comment count TextView and a RecyclerView. inflate creates the tree and passes its root to
 * bind. bind looks both children up by id and throws a NullPointerException naming the first one
 * absent. The root must be a LinearLayout.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;

public final class ActivityPostDetailHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final RecyclerView headRecyclerView;

  /**
   * This constructor is reached only from bind, with both views already found.
   */
  private ActivityPostDetailHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentCount, @NonNull RecyclerView headRecyclerView) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.headRecyclerView = headRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_detail_head_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailHeadViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // commentCount is checked first. If both views are absent, only commentCount's id appears in
    // the message.
    missingId: {
      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.headRecyclerView;
      RecyclerView headRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (headRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPostDetailHeadViewBinding((LinearLayout) rootView, commentCount,
          headRecyclerView);
    }
    // This runs only after a break, turning the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
