/*
 * Binds an item of R.layout.activity_post_detail_thread_1_item, whose LinearLayout root holds a
 * FlexboxLayout and a title TextView. inflate builds the tree and passes its root to bind. bind
 * finds flexBox, then itemTitle, by id, and throws a NullPointerException with the resource name
 * of the first one missing.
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

import com.google.android.flexbox.FlexboxLayout;
import com.tormevio.artplanet.R;

public final class ActivityPostDetailThread1ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlexboxLayout from the flexbox library, stored as found; this binding adds no children to
   * it.
   */
  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final TextView itemTitle;

  private ActivityPostDetailThread1ItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexBox, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.flexBox = flexBox;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailThread1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailThread1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the next step
    // when requested.
    View root = inflater.inflate(R.layout.activity_post_detail_thread_1_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailThread1ItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // If flexBox is absent, the block exits before itemTitle is searched, so id still equals
    // R.id.flexBox.
    missingId: {
      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityPostDetailThread1ItemBinding((LinearLayout) rootView, flexBox, itemTitle);
    }
    // This runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
