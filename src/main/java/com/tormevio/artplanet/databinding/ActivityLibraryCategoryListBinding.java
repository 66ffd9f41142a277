/*
 * Binds the QuickRecyclerView of the category list layout under a LinearLayout root. inflate
 * creates the tree and passes it to bind. bind returns a binding only if the recycler view is
 * found; otherwise it throws with the view's resource name.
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

public final class ActivityLibraryCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  /**
   * Only bind constructs instances, so quickRecyclerView is never null in a returned binding.
   */
  private ActivityLibraryCategoryListBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLibraryCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens below only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_library_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryCategoryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.quick_recycler_view;
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // A null result means the tree has no view of this ID, which the code after the block
      // reports by resource name.
      if (quickRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLibraryCategoryListBinding((LinearLayout) rootView, quickRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
