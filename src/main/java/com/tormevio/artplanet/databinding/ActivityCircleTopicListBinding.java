/*
 * Binds the activity_circle_topic_list layout, a LinearLayout root whose single required child is
 * a QuickRecyclerView. inflate always inflates without attaching and then calls bind, which either
 * returns the binding or throws a NullPointerException naming quick_recycler_view.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

public final class ActivityCircleTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  private ActivityCircleTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull QuickRecyclerView quickRecyclerView) {
    this.rootView = rootView;
    this.quickRecyclerView = quickRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_topic_list, parent, false);
    if (attachToParent) {
      // Attached only after inflation, and parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleTopicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quick_recycler_view;
      // Searches the root's children, not the root itself, so a root that is itself the list would
      // not be found.
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      // With one required child there is no further check before construction, but the root cast
      // still needs a LinearLayout.
      return new ActivityCircleTopicListBinding((LinearLayout) rootView, quickRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
