/*
 * Binds the activity_user_vip_list layout to twenty-three typed child views under a LinearLayout
 * root: a ShapeableImageView, an EditText, a FlexboxLayout, six LinearLayouts, two plain Views and
 * twelve TextViews. Either inflate overload produces the tree and passes it to bind. bind looks up
 * the children by ID in a fixed order and calls the private constructor only after all of them are
 * found. A missing child stops binding with a NullPointerException that names its ID, so every
 * field of a returned binding is non-null and, being final, never changes.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

public final class ActivityUserVipListBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, whose covariant return type spares them a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarUser;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final TextView btnReadXieyi;

  @NonNull
  public final TextView checkAlipayBox;

  @NonNull
  public final TextView checkWeixinBox;

  /**
   * The only EditText in this binding; bind fails at its assignment if the element with ID
   * edit_code is of another class.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final FlexboxLayout ffVipList;

  /**
   * Typed only as View, so bind accepts any view class under line_vip_buy, and callers need a cast
   * to use methods of a particular widget.
   */
  @NonNull
  public final View lineVipBuy;

  @NonNull
  public final View lineVipExchange;

  @NonNull
  public final LinearLayout llBuyBg;

  @NonNull
  public final LinearLayout llExchangeBg;

  @NonNull
  public final LinearLayout llPayWeixin;

  @NonNull
  public final LinearLayout llPayZhifubao;

  @NonNull
  public final LinearLayout llVipBuy;

  @NonNull
  public final LinearLayout llVipExchange;

  @NonNull
  public final TextView txtCodeEnddate;

  @NonNull
  public final TextView txtCodeInfo;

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

  /**
   * Private, so bind is the only way to get an instance. Many parameters share a type, so their
   * order must match the argument order in bind's return statement; a swap would still compile.
   */
  private ActivityUserVipListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarUser, @NonNull TextView btnBuy,
      @NonNull TextView btnExchange, @NonNull TextView btnReadXieyi,
      @NonNull TextView checkAlipayBox, @NonNull TextView checkWeixinBox,
      @NonNull EditText editCode, @NonNull FlexboxLayout ffVipList, @NonNull View lineVipBuy,
      @NonNull View lineVipExchange, @NonNull LinearLayout llBuyBg,
      @NonNull LinearLayout llExchangeBg, @NonNull LinearLayout llPayWeixin,
      @NonNull LinearLayout llPayZhifubao, @NonNull LinearLayout llVipBuy,
      @NonNull LinearLayout llVipExchange, @NonNull TextView txtCodeEnddate,
      @NonNull TextView txtCodeInfo, @NonNull TextView txtUser, @NonNull TextView txtVipEnddate,
      @NonNull TextView txtVipInfo, @NonNull TextView txtVipRecord,
      @NonNull TextView txtVipStatus) {
    this.rootView = rootView;
    this.avatarUser = avatarUser;
    this.btnBuy = btnBuy;
    this.btnExchange = btnExchange;
    this.btnReadXieyi = btnReadXieyi;
    this.checkAlipayBox = checkAlipayBox;
    this.checkWeixinBox = checkWeixinBox;
    this.editCode = editCode;
    this.ffVipList = ffVipList;
    this.lineVipBuy = lineVipBuy;
    this.lineVipExchange = lineVipExchange;
    this.llBuyBg = llBuyBg;
    this.llExchangeBg = llExchangeBg;
    this.llPayWeixin = llPayWeixin;
    this.llPayZhifubao = llPayZhifubao;
    this.llVipBuy = llVipBuy;
    this.llVipExchange = llVipExchange;
    this.txtCodeEnddate = txtCodeEnddate;
    this.txtCodeInfo = txtCodeInfo;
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
  public static ActivityUserVipListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root receives no layout parameters from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which bind needs; with
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_user_vip_list, parent, false);
    // addView dereferences parent, so callers must pass a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVipListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the first ID whose view was
    // not found, and later IDs are never searched. For example, with line_vip_exchange missing,
    // nine lookups succeed, the tenth breaks, and the exception names line_vip_exchange.
    missingId: {
      id = R.id.avatar_user;
      // findChildViewById searches rootView's descendants and returns null when nothing matches.
      // Its result is cast to the variable's type, so a view of the wrong class throws
      // ClassCastException here instead of breaking out.
      ShapeableImageView avatarUser = ViewBindings.findChildViewById(rootView, id);
      if (avatarUser == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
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

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.ff_vip_list;
      FlexboxLayout ffVipList = ViewBindings.findChildViewById(rootView, id);
      if (ffVipList == null) {
        break missingId;
      }

      // The two line views are matched by ID only; as plain View variables they accept any view
      // class and cannot fail the type cast.
      id = R.id.line_vip_buy;
      View lineVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (lineVipBuy == null) {
        break missingId;
      }

      id = R.id.line_vip_exchange;
      View lineVipExchange = ViewBindings.findChildViewById(rootView, id);
      if (lineVipExchange == null) {
        break missingId;
      }

      id = R.id.ll_buy_bg;
      LinearLayout llBuyBg = ViewBindings.findChildViewById(rootView, id);
      if (llBuyBg == null) {
        break missingId;
      }

      id = R.id.ll_exchange_bg;
      LinearLayout llExchangeBg = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeBg == null) {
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

      // ll_vip_buy and ll_vip_exchange are separate from ll_buy_bg and ll_exchange_bg found above,
      // and all four must be present for binding to succeed.
      id = R.id.ll_vip_buy;
      LinearLayout llVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (llVipBuy == null) {
        break missingId;
      }

      id = R.id.ll_vip_exchange;
      LinearLayout llVipExchange = ViewBindings.findChildViewById(rootView, id);
      if (llVipExchange == null) {
        break missingId;
      }

      id = R.id.txt_code_enddate;
      TextView txtCodeEnddate = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeEnddate == null) {
        break missingId;
      }

      id = R.id.txt_code_info;
      TextView txtCodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeInfo == null) {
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

      // Reached only when all twenty-three lookups returned non-null; casting rootView to
      // LinearLayout throws ClassCastException if the layout's top element is any other class.
      return new ActivityUserVipListBinding((LinearLayout) rootView, avatarUser, btnBuy,
          btnExchange, btnReadXieyi, checkAlipayBox, checkWeixinBox, editCode, ffVipList,
          lineVipBuy, lineVipExchange, llBuyBg, llExchangeBg, llPayWeixin, llPayZhifubao, llVipBuy,
          llVipExchange, txtCodeEnddate, txtCodeInfo, txtUser, txtVipEnddate, txtVipInfo,
          txtVipRecord, txtVipStatus);
    }
    // Resolves the failed numeric ID to its resource name for the message; this line runs only
    // after a break, because a successful bind returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
