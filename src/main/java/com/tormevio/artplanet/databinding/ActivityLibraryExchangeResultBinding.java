/*
 * Binds the activity_library_exchange_result layout, a LinearLayout root with two TextViews, one
 * of which is named as a save button. Both inflate overloads end in bind, and bind looks up both
 * views before building the object, throwing with the first absent id otherwise.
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

public final class ActivityLibraryExchangeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so click handling and styling work through TextView and View methods,
   * not a Button type.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView txtOrderResult;

  private ActivityLibraryExchangeResultBinding(@NonNull LinearLayout rootView,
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
  public static ActivityLibraryExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryExchangeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root is returned for bind. The later addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_library_exchange_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryExchangeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and reaches the throw, with id naming btn_save or
    // txt_order_result, whichever lookup failed first.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.txt_order_result;
      TextView txtOrderResult = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderResult == null) {
        break missingId;
      }

      return new ActivityLibraryExchangeResultBinding((LinearLayout) rootView, btnSave,
          txtOrderResult);
    }
    // Maps the failing int id to its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
