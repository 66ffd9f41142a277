/*
 * Has the same shape as the course list binding, but for activity_library_mytake_list. inflate
 * builds the tree, and bind finds the grid under the root and either wraps both or throws with the
 * missing id's resource name.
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
import com.mb.hylibrary.components.quickrecyclerview.QuickGridView;

/**
 * Binds activity_library_mytake_list: a LinearLayout root holding the top bar include and one
 * required QuickGridView.
 */
public final class ActivityLibraryMytakeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickGridView quickRecyclerView;

  private ActivityLibraryMytakeListBinding(@NonNull LinearLayout rootView,
      @NonNull QuickGridView quickRecyclerView) {
    this.rootView = rootView;
    this.quickRecyclerView = quickRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryMytakeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryMytakeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and only added afterwards when attachToParent is
    // true. A null parent with true throws from addView.
    View root = inflater.inflate(R.layout.activity_library_mytake_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryMytakeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quick_recycler_view;
      // The lookup searches below rootView. If the view at this id is not a QuickGridView, the
      // assignment throws ClassCastException rather than taking the break.
      QuickGridView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLibraryMytakeListBinding((LinearLayout) rootView, quickRecyclerView);
    }
    // Reached only by break. getResourceName turns the int id into a readable name in the form
    // package:id/quick_recycler_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
