/*
 * Binds the activity_user_vip_list_backup layout: a LinearLayout root holding a
 * ShapeableImageView, a FlexboxLayout, two LinearLayout containers and nine TextViews, each kept
 * as a final public field. Inflation through either overload flows into bind. bind resolves all
 * thirteen children by ID in a fixed order and passes them to the private constructor. Any missing
 * child aborts with an exception, so a returned binding never holds a null view, and the object
 * has no mutable state.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

public final class ActivityUserVipListBackupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because this field is declared as ShapeableImageView, bind succeeds only if the element with
   * ID avatar_user is that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView avatarUser;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnReadXieyi;

  @NonNull
  public final TextView checkAlipayBox;

  @NonNull
  public final TextView checkWeixinBox;

  @NonNull
  public final FlexboxLayout ffVipList;

  @NonNull
  public final LinearLayout llPayWeixin;

  @NonNull
  public final LinearLayout llPayZhifubao;

  @NonNull
  public final TextView txtUser;

  @NonNull
  public final TextView txtVipEnddate;

  @NonNull
  public final TextView txtVipInfo;

  @NonNull
  public final TextView txtVipRecord;

  @NonNull
  public final TextView txtVipStatus;

  private ActivityUserVipListBackupBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarUser, @NonNull TextView btnBuy,
      @NonNull TextView btnReadXieyi, @NonNull TextView checkAlipayBox,
      @NonNull TextView checkWeixinBox, @NonNull FlexboxLayout ffVipList,
      @NonNull LinearLayout llPayWeixin, @NonNull LinearLayout llPayZhifubao,
      @NonNull TextView txtUser, @NonNull TextView txtVipEnddate, @NonNull TextView txtVipInfo,
      @NonNull TextView txtVipRecord, @NonNull TextView txtVipStatus) {
    this.rootView = rootView;
    this.avatarUser = avatarUser;
    this.btnBuy = btnBuy;
    this.btnReadXieyi = btnReadXieyi;
    this.checkAlipayBox = checkAlipayBox;
    this.checkWeixinBox = checkWeixinBox;
    this.ffVipList = ffVipList;
    this.llPayWeixin = llPayWeixin;
    this.llPayZhifubao = llPayZhifubao;
    this.txtUser = txtUser;
    this.txtVipEnddate = txtVipEnddate;
    this.txtVipInfo = txtVipInfo;
    this.txtVipRecord = txtVipRecord;
    this.txtVipStatus = txtVipStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVipListBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout parameters
    // supplied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVipListBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks for, so inflate returns this
    // layout's root instead of parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_user_vip_list_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVipListBackupBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the missing view; for
    // example, if ff_vip_list is absent, the five earlier lookups succeed, the sixth breaks, and
    // the message names ff_vip_list.
    missingId: {
      id = R.id.avatar_user;
      ShapeableImageView avatarUser = ViewBindings.findChildViewById(rootView, id);
      if (avatarUser == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_read_xieyi;
      TextView btnReadXieyi = ViewBindings.findChildViewById(rootView, id);
      if (btnReadXieyi == null) {
        break missingId;
      }

      id = R.id.check_alipay_box;
      TextView checkAlipayBox = ViewBindings.findChildViewById(rootView, id);
      if (checkAlipayBox == null) {
        break missingId;
      }

      id = R.id.check_weixin_box;
      TextView checkWeixinBox = ViewBindings.findChildViewById(rootView, id);
      if (checkWeixinBox == null) {
        break missingId;
      }

      // The variable is typed FlexboxLayout, so a view of another class under this ID fails the
      // cast at this assignment instead of breaking out.
      id = R.id.ff_vip_list;
      FlexboxLayout ffVipList = ViewBindings.findChildViewById(rootView, id);
      if (ffVipList == null) {
        break missingId;
      }

      id = R.id.ll_pay_weixin;
      LinearLayout llPayWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llPayWeixin == null) {
        break missingId;
      }

      id = R.id.ll_pay_zhifubao;
      LinearLayout llPayZhifubao = ViewBindings.findChildViewById(rootView, id);
      if (llPayZhifubao == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      id = R.id.txt_vip_enddate;
      TextView txtVipEnddate = ViewBindings.findChildViewById(rootView, id);
      if (txtVipEnddate == null) {
        break missingId;
      }

      id = R.id.txt_vip_info;
      TextView txtVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtVipInfo == null) {
        break missingId;
      }

      id = R.id.txt_vip_record;
      TextView txtVipRecord = ViewBindings.findChildViewById(rootView, id);
      if (txtVipRecord == null) {
        break missingId;
      }

      id = R.id.txt_vip_status;
      TextView txtVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtVipStatus == null) {
        break missingId;
      }

      // All thirteen references are non-null here; the root cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityUserVipListBackupBinding((LinearLayout) rootView, avatarUser, btnBuy,
          btnReadXieyi, checkAlipayBox, checkWeixinBox, ffVipList, llPayWeixin, llPayZhifubao,
          txtUser, txtVipEnddate, txtVipInfo, txtVipRecord, txtVipStatus);
    }
    // The message carries the resource name of the ID that failed; NullPointerException is
    // unchecked, so callers of bind and inflate need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
