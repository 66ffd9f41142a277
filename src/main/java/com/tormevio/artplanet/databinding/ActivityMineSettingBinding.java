/*
 * Exposes the ll_privacy and ll_xieyi LinearLayouts and the txt_logout TextView of
 * activity_mine_setting as final fields. inflate inflates the layout and forwards the root to
 * bind, which checks the three ids in that order and throws for the first one missing.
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

public final class ActivityMineSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llXieyi;

  @NonNull
  public final TextView txtLogout;

  private ActivityMineSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llXieyi, @NonNull TextView txtLogout) {
    this.rootView = rootView;
    this.llPrivacy = llPrivacy;
    this.llXieyi = llXieyi;
    this.txtLogout = txtLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with parent.addView
    // after inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_mine_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // For example, a tree with ll_privacy but no ll_xieyi leaves the block after the second
    // lookup, the message reports ll_xieyi, and txt_logout is never looked up.
    missingId: {
      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_xieyi;
      LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
      if (llXieyi == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; the three views that were found are
      // stored as given.
      return new ActivityMineSettingBinding((LinearLayout) rootView, llPrivacy, llXieyi, txtLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
