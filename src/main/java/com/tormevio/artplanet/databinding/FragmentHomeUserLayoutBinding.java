/*
 * Turns fragment_home_user_layout into nine typed view fields plus the root. inflate builds the
 * tree and passes it to bind. bind looks up each id in alphabetical order and throws on the first
 * one missing; otherwise it passes all nine to the private constructor. A returned binding
 * therefore always has every field set.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

/**
 * Binding for fragment_home_user_layout, the user row and subscription card at the top of the
 * home header. FragmentHomeHeaderBinding binds it through its include.
 */
public final class FragmentHomeUserLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ShapeableImageView, as is imgTake, while the other three images are plain ImageViews. bind
   * casts each found view to the type declared here.
   */
  @NonNull
  public final ShapeableImageView avatarUser;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ShapeableImageView imgTake;

  @NonNull
  public final ImageView imgUnvip;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final LinearLayout llMessageAll;

  @NonNull
  public final LinearLayout llTakeBg;

  /**
   * Typed as TextView, so the view at tt_redpoint must be a TextView or a subclass.
   */
  @NonNull
  public final TextView ttRedpoint;

  @NonNull
  public final TextView txtUser;

  /**
   * The argument order must follow the parameter list exactly. avatarUser and imgTake share a
   * type, as do imgSetting, imgUnvip and imgVip, and also llMessageAll and llTakeBg, so a swap
   * compiles and binds the wrong view.
   */
  private FragmentHomeUserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarUser, @NonNull ImageView imgSetting,
      @NonNull ShapeableImageView imgTake, @NonNull ImageView imgUnvip, @NonNull ImageView imgVip,
      @NonNull LinearLayout llMessageAll, @NonNull LinearLayout llTakeBg,
      @NonNull TextView ttRedpoint, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.avatarUser = avatarUser;
    this.imgSetting = imgSetting;
    this.imgTake = imgTake;
    this.imgUnvip = imgUnvip;
    this.imgVip = imgVip;
    this.llMessageAll = llMessageAll;
    this.llTakeBg = llTakeBg;
    this.ttRedpoint = ttRedpoint;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added afterwards on request. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_user;
      ShapeableImageView avatarUser = ViewBindings.findChildViewById(rootView, id);
      if (avatarUser == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_take;
      // If img_take in the XML is a plain ImageView, this assignment throws ClassCastException
      // rather than breaking out, because the found view is cast to ShapeableImageView.
      ShapeableImageView imgTake = ViewBindings.findChildViewById(rootView, id);
      if (imgTake == null) {
        break missingId;
      }

      id = R.id.img_unvip;
      ImageView imgUnvip = ViewBindings.findChildViewById(rootView, id);
      if (imgUnvip == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.ll_message_all;
      LinearLayout llMessageAll = ViewBindings.findChildViewById(rootView, id);
      if (llMessageAll == null) {
        break missingId;
      }

      id = R.id.ll_take_bg;
      LinearLayout llTakeBg = ViewBindings.findChildViewById(rootView, id);
      if (llTakeBg == null) {
        break missingId;
      }

      id = R.id.tt_redpoint;
      TextView ttRedpoint = ViewBindings.findChildViewById(rootView, id);
      if (ttRedpoint == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type fails the cast.
      return new FragmentHomeUserLayoutBinding((LinearLayout) rootView, avatarUser, imgSetting,
          imgTake, imgUnvip, imgVip, llMessageAll, llTakeBg, ttRedpoint, txtUser);
    }
    // Example: if only tt_redpoint and txt_user are missing, every earlier lookup succeeds and the
    // break happens at tt_redpoint, so txt_user is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
