/*
 * Binds a screen layout with a LinearLayout root and twenty-two required children: one
 * ShapeableImageView, five ImageViews, eleven LinearLayouts, one RelativeLayout and four
 * TextViews, all published as public final fields. inflate builds the view tree and passes it to
 * bind, which searches the ids in field order; only when every child is found does the private
 * constructor store them, so a returned object never holds a null field. The class sets no text,
 * images or listeners; callers work through the fields after binding.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child typed as ShapeableImageView; if avatar_author in the layout is another type,
   * the assignment in bind throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final ShapeableImageView avatarAuthor;

  @NonNull
  public final ImageView imgHotline;

  @NonNull
  public final ImageView imgSetting;

  /**
   * imgUnvip and imgVip are both required; bind does not choose between them, so the layout must
   * contain both ids whatever the caller later shows.
   */
  @NonNull
  public final ImageView imgUnvip;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final ImageView imgVipBg;

  @NonNull
  public final LinearLayout llExchangeAbout;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMyAbout;

  /**
   * llMyBox and llMyBoxCount are separate ids, ll_my_box and ll_my_box_count, each looked up on
   * its own.
   */
  @NonNull
  public final LinearLayout llMyBox;

  @NonNull
  public final LinearLayout llMyBoxCount;

  @NonNull
  public final LinearLayout llMyBoy;

  @NonNull
  public final LinearLayout llMyCancel;

  @NonNull
  public final LinearLayout llMyCircle;

  @NonNull
  public final LinearLayout llMyCoupon;

  @NonNull
  public final LinearLayout llMyPoints;

  @NonNull
  public final LinearLayout llMyShare;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView txtBoxCount;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtVipRemark;

  /**
   * Takes the root plus twenty-two views in the same order as the fields and the lookups in bind;
   * adding a view means a new field, parameter, assignment and lookup in matching positions.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarAuthor, @NonNull ImageView imgHotline,
      @NonNull ImageView imgSetting, @NonNull ImageView imgUnvip, @NonNull ImageView imgVip,
      @NonNull ImageView imgVipBg, @NonNull LinearLayout llExchangeAbout,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llMyAbout,
      @NonNull LinearLayout llMyBox, @NonNull LinearLayout llMyBoxCount,
      @NonNull LinearLayout llMyBoy, @NonNull LinearLayout llMyCancel,
      @NonNull LinearLayout llMyCircle, @NonNull LinearLayout llMyCoupon,
      @NonNull LinearLayout llMyPoints, @NonNull LinearLayout llMyShare,
      @NonNull RelativeLayout rlSetting, @NonNull TextView txtBoxCount, @NonNull TextView txtBuy,
      @NonNull TextView txtName, @NonNull TextView txtVipRemark) {
    this.rootView = rootView;
    this.avatarAuthor = avatarAuthor;
    this.imgHotline = imgHotline;
    this.imgSetting = imgSetting;
    this.imgUnvip = imgUnvip;
    this.imgVip = imgVip;
    this.imgVipBg = imgVipBg;
    this.llExchangeAbout = llExchangeAbout;
    this.llLogout = llLogout;
    this.llMyAbout = llMyAbout;
    this.llMyBox = llMyBox;
    this.llMyBoxCount = llMyBoxCount;
    this.llMyBoy = llMyBoy;
    this.llMyCancel = llMyCancel;
    this.llMyCircle = llMyCircle;
    this.llMyCoupon = llMyCoupon;
    this.llMyPoints = llMyPoints;
    this.llMyShare = llMyShare;
    this.rlSetting = rlSetting;
    this.txtBoxCount = txtBoxCount;
    this.txtBuy = txtBuy;
    this.txtName = txtName;
    this.txtVipRemark = txtVipRemark;
  }

  /**
   * Returns the root typed as LinearLayout, relying on the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout attributes are not
    // turned into layout params and the view is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only so the root's layout attributes become real layout params; attaching is
   * the separate addView step, and asking for it with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty-two lookups, one per field in the same order; the first null breaks out with id still
    // holding that view's id and skips the rest. Example: with avatar_author and img_hotline found
    // but img_setting absent, the break comes at the third check and the message names
    // img_setting.
    missingId: {
      id = R.id.avatar_author;
      ShapeableImageView avatarAuthor = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuthor == null) {
        break missingId;
      }

      id = R.id.img_hotline;
      ImageView imgHotline = ViewBindings.findChildViewById(rootView, id);
      if (imgHotline == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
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

      id = R.id.img_vip_bg;
      ImageView imgVipBg = ViewBindings.findChildViewById(rootView, id);
      if (imgVipBg == null) {
        break missingId;
      }

      id = R.id.ll_exchange_about;
      LinearLayout llExchangeAbout = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeAbout == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_my_about;
      LinearLayout llMyAbout = ViewBindings.findChildViewById(rootView, id);
      if (llMyAbout == null) {
        break missingId;
      }

      id = R.id.ll_my_box;
      LinearLayout llMyBox = ViewBindings.findChildViewById(rootView, id);
      if (llMyBox == null) {
        break missingId;
      }

      id = R.id.ll_my_box_count;
      LinearLayout llMyBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (llMyBoxCount == null) {
        break missingId;
      }

      id = R.id.ll_my_boy;
      LinearLayout llMyBoy = ViewBindings.findChildViewById(rootView, id);
      if (llMyBoy == null) {
        break missingId;
      }

      id = R.id.ll_my_cancel;
      LinearLayout llMyCancel = ViewBindings.findChildViewById(rootView, id);
      if (llMyCancel == null) {
        break missingId;
      }

      id = R.id.ll_my_circle;
      LinearLayout llMyCircle = ViewBindings.findChildViewById(rootView, id);
      if (llMyCircle == null) {
        break missingId;
      }

      id = R.id.ll_my_coupon;
      LinearLayout llMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llMyCoupon == null) {
        break missingId;
      }

      id = R.id.ll_my_points;
      LinearLayout llMyPoints = ViewBindings.findChildViewById(rootView, id);
      if (llMyPoints == null) {
        break missingId;
      }

      id = R.id.ll_my_share;
      LinearLayout llMyShare = ViewBindings.findChildViewById(rootView, id);
      if (llMyShare == null) {
        break missingId;
      }

      // rl_setting is the only RelativeLayout lookup; a layout entry of another type fails here
      // with ClassCastException.
      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.txt_box_count;
      TextView txtBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBoxCount == null) {
        break missingId;
      }

      id = R.id.txt_buy;
      TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
      if (txtBuy == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Last of the lookups: reaching this check means the twenty-one earlier ids were all found.
      id = R.id.txt_vip_remark;
      TextView txtVipRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtVipRemark == null) {
        break missingId;
      }

      // The root cast runs only after all twenty-two children are found, so a wrong root type
      // shows up as ClassCastException even when every id is present.
      return new FragmentMineBinding((LinearLayout) rootView, avatarAuthor, imgHotline, imgSetting,
          imgUnvip, imgVip, imgVipBg, llExchangeAbout, llLogout, llMyAbout, llMyBox, llMyBoxCount,
          llMyBoy, llMyCancel, llMyCircle, llMyCoupon, llMyPoints, llMyShare, rlSetting,
          txtBoxCount, txtBuy, txtName, txtVipRemark);
    }
    // Turns the numeric id into its package:id/name string, so in the example above the message
    // ends with package:id/img_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
