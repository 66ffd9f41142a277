/*
 * Binds nine child views of the edit layout to final fields under a LinearLayout root. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up each view by ID
 * and either returns a fully populated binding or throws, so every field of a returned instance is
 * non-null. getRoot returns the same LinearLayout that was passed to the constructor.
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
import com.mb.hylibrary.components.CircleImageView;

public final class ActivityEditBoyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView checkboxFemale;

  @NonNull
  public final TextView checkboxMale;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtFemaile;

  @NonNull
  public final TextView txtMale;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument.
   */
  private ActivityEditBoyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull TextView checkboxFemale, @NonNull TextView checkboxMale,
      @NonNull EditText editUserName, @NonNull CircleImageView imgAvatar,
      @NonNull LinearLayout llBirthday, @NonNull TextView txtBirthday, @NonNull TextView txtFemaile,
      @NonNull TextView txtMale) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.checkboxFemale = checkboxFemale;
    this.checkboxMale = checkboxMale;
    this.editUserName = editUserName;
    this.imgAvatar = imgAvatar;
    this.llBirthday = llBirthday;
    this.txtBirthday = txtBirthday;
    this.txtFemaile = txtFemaile;
    this.txtMale = txtMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBoyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBoyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When parent is given it only supplies layout parameters, and
    // the view is added below on request; that step requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_edit_boy_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBoyInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both
      // checkbox_male and txt_male are absent, the exception names checkbox_male.
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkbox_female;
      TextView checkboxFemale = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFemale == null) {
        break missingId;
      }

      id = R.id.checkbox_male;
      TextView checkboxMale = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMale == null) {
        break missingId;
      }

      id = R.id.edit_user_name;
      EditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.txt_birthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_femaile;
      TextView txtFemaile = ViewBindings.findChildViewById(rootView, id);
      if (txtFemaile == null) {
        break missingId;
      }

      id = R.id.txt_male;
      TextView txtMale = ViewBindings.findChildViewById(rootView, id);
      if (txtMale == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // after all nine lookups succeed.
      return new ActivityEditBoyInfoBinding((LinearLayout) rootView, btnSave, checkboxFemale,
          checkboxMale, editUserName, imgAvatar, llBirthday, txtBirthday, txtFemaile, txtMale);
    }
    // Turns the numeric ID into its full resource name for the message, so the error reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
