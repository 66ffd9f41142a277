/*
 * Wraps the fragment_circle_topic_item layout: a LinearLayout root with content and title texts.
 * bind resolves both once and returns a binding with both set, or throws naming whichever is
 * missing first.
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

import com.tormevio.artplanet.R;

public final class FragmentCircleTopicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private FragmentCircleTopicItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView content, @NonNull final TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleTopicItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent only provides layout parameters. addView
   * attaches when asked, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentCircleTopicItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_circle_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleTopicItemBinding bind(@NonNull final View rootView) {
    // Lookups run content, then title, with id set before each; if both are missing, the message
    // names content. Lookups search only below the root, so a root carrying one of these ids would
    // not satisfy it. A root that is not a LinearLayout fails the cast with ClassCastException.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCircleTopicItemBinding((LinearLayout) rootView, content, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
