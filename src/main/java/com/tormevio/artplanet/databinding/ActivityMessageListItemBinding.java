/*
 * Binds the activity_message_list_item layout, whose LinearLayout root holds three TextViews and a
 * plain View under v_redpoint. Each inflate overload ends in bind, which looks up the four ids in
 * order and either builds the object or throws at the first missing one.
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

public final class ActivityMessageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMessageTime;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtType;

  /**
   * Held as a plain View, so only View-level operations such as visibility apply without a cast.
   */
  @NonNull
  public final View vRedpoint;

  private ActivityMessageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtMessageTime, @NonNull TextView txtRemark, @NonNull TextView txtType,
      @NonNull View vRedpoint) {
    this.rootView = rootView;
    this.txtMessageTime = txtMessageTime;
    this.txtRemark = txtRemark;
    this.txtType = txtType;
    this.vRedpoint = vRedpoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent supplied and attach set to false, the root gets layout params suited to that
    // parent but stays detached unless attachToParent asks for addView below.
    View root = inflater.inflate(R.layout.activity_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run txt_message_time, txt_remark, txt_type, then v_redpoint. If txt_remark and
    // v_redpoint are both absent, the first lookup succeeds, id holds R.id.txt_remark at the
    // break, and only that name appears in the message.
    missingId: {
      id = R.id.txt_message_time;
      TextView txtMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTime == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.v_redpoint;
      View vRedpoint = ViewBindings.findChildViewById(rootView, id);
      if (vRedpoint == null) {
        break missingId;
      }

      return new ActivityMessageListItemBinding((LinearLayout) rootView, txtMessageTime, txtRemark,
          txtType, vRedpoint);
    }
    // getResourceName turns the int id into a package:id/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
