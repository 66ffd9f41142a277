/*
 * Binds the activity_user_address layout, exposing its LinearLayout root and five child views as
 * final fields. The inflate overloads create the view tree and delegate to bind. bind checks each
 * required ID in turn, constructs the binding only when all five are found, and throws otherwise.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;

public final class ActivityUserAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final TextView txtArea;

  private ActivityUserAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull EditText editAddress, @NonNull EditText editPhone, @NonNull EditText editUserName,
      @NonNull TextView txtArea) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editAddress = editAddress;
    this.editPhone = editPhone;
    this.editUserName = editUserName;
    this.txtArea = txtArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself; attaching is done by
    // hand afterwards and dereferences parent, so a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.activity_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_save, edit_address, edit_phone, edit_user_name, txt_area. The
    // first null result breaks out with id still set to that view's ID, so later views are not
    // searched.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_address;
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_user_name;
      EditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.txt_area;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      // findChildViewById casts its result to the declared variable type, so a child of another
      // class fails at its own assignment rather than here; only rootView is cast at this point.
      return new ActivityUserAddressBinding((LinearLayout) rootView, btnSave, editAddress,
          editPhone, editUserName, txtArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
