/*
 * Binds the activity_sign_up layout to seven typed view references under a LinearLayout root.
 * Either inflate overload creates the tree and passes it to bind. bind resolves the children in a
 * fixed order and builds the binding through the private constructor only after all of them are
 * found. Instances share no state, and each call returns a new binding.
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

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final TextView checkboxAgreement;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtUserPolicy;

  private ActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnSendCode, @NonNull TextView checkboxAgreement,
      @NonNull EditText editCode, @NonNull EditText editPhone, @NonNull TextView txtPrivacyPolicy,
      @NonNull TextView txtUserPolicy) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSendCode = btnSendCode;
    this.checkboxAgreement = checkboxAgreement;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtUserPolicy = txtUserPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent; the
    // explicit addView below attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break out of this labeled block leaves id naming exactly
    // the absent view; for example, with edit_code missing, the three earlier lookups pass and the
    // exception names edit_code.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // This resource name is camel case while the other IDs use underscores; renaming it in the
      // layout also changes the R field read here.
      id = R.id.btnSendCode;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.checkbox_agreement;
      TextView checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.txt_privacy_policy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_user_policy;
      TextView txtUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPolicy == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException unless
      // the layout's root element is a LinearLayout.
      return new ActivitySignUpBinding((LinearLayout) rootView, btnLogin, btnSendCode,
          checkboxAgreement, editCode, editPhone, txtPrivacyPolicy, txtUserPolicy);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
