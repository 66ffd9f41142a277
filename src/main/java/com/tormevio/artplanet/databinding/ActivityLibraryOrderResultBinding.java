/*
 * Wraps activity_library_order_result with fields for the save button and the result text. inflate
 * builds the tree and passes it to bind. bind tries btn_save first, then txt_order_result, and
 * reports only the first one missing.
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

/**
 * Holds the two views of the activity_library_order_result layout. Both are required and never
 * null once built.
 */
public final class ActivityLibraryOrderResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the XML view at btn_save may be a Button or any other TextView subclass.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView txtOrderResult;

  private ActivityLibraryOrderResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSave, @NonNull TextView txtOrderResult) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.txtOrderResult = txtOrderResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, and only when asked. A null parent with
    // true throws from addView.
    View root = inflater.inflate(R.layout.activity_library_order_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryOrderResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      // A view found here that is not a TextView makes this assignment throw ClassCastException
      // rather than break.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.txt_order_result;
      TextView txtOrderResult = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderResult == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityLibraryOrderResultBinding((LinearLayout) rootView, btnSave,
          txtOrderResult);
    }
    // If both ids are missing, the message names only btn_save, since it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
