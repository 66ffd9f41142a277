/*
 * Binds the list layout's QuickRecyclerView and three TextViews under a LinearLayout root. inflate
 * builds the tree and always finishes in bind. bind finds each view by ID in a fixed order and
 * returns a binding only when all four are present; otherwise it throws.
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
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

public final class ActivityLibraryBoxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtIsSend;

  @NonNull
  public final TextView txtUnSend;

  /**
   * Reached only from bind, so every field of a binding is a view that was found in the tree.
   */
  private ActivityLibraryBoxListBinding(@NonNull LinearLayout rootView,
      @NonNull QuickRecyclerView quickRecyclerView, @NonNull TextView txtAll,
      @NonNull TextView txtIsSend, @NonNull TextView txtUnSend) {
    this.rootView = rootView;
    this.quickRecyclerView = quickRecyclerView;
    this.txtAll = txtAll;
    this.txtIsSend = txtIsSend;
    this.txtUnSend = txtUnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout parameters. Attaching
    // is done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_library_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryBoxListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The recycler view is looked up first, so if it and any text view are both missing, the
      // exception names quick_recycler_view.
      id = R.id.quick_recycler_view;
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_all;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_is_send;
      TextView txtIsSend = ViewBindings.findChildViewById(rootView, id);
      if (txtIsSend == null) {
        break missingId;
      }

      id = R.id.txt_un_send;
      TextView txtUnSend = ViewBindings.findChildViewById(rootView, id);
      if (txtUnSend == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all lookups pass.
      return new ActivityLibraryBoxListBinding((LinearLayout) rootView, quickRecyclerView, txtAll,
          txtIsSend, txtUnSend);
    }
    // The message uses the resource name of the ID that failed, which id still holds after the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
