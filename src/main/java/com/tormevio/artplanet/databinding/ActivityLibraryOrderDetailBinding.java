/*
 * Maps the activity_library_order_detail tree onto sixteen typed view fields plus the root.
 * inflate builds the tree and hands the root to bind. bind looks up each id in alphabetical field
 * order, stops at the first one absent and throws with its resource name. Only when all sixteen
 * are found does it call the private constructor. A screen therefore gets either a binding with
 * every field set or an exception, never a partly filled binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

/**
 * Holds the views of activity_library_order_detail: the order status, the receiver block, the
 * course card, the amounts and the order times. Every view is required.
 */
public final class ActivityLibraryOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeableImageView, so the XML view at img_lesson must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imgLesson;

  /**
   * The only container field here. The XML view at ll_user_address must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout llUserAddress;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtCoursePrice;

  @NonNull
  public final TextView txtCreateTime;

  @NonNull
  public final TextView txtExpressFee;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLeaveMessage;

  @NonNull
  public final TextView txtOrderCost;

  @NonNull
  public final TextView txtOrderCoupon;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtPayAmount;

  @NonNull
  public final TextView txtPayTime;

  @NonNull
  public final TextView txtUserName;

  /**
   * Callers pass views that bind has already checked. Fifteen of them are TextViews, so the
   * argument order must match the parameter order exactly: a swap still compiles and silently puts
   * text into the wrong view.
   */
  private ActivityLibraryOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgLesson, @NonNull LinearLayout llUserAddress,
      @NonNull TextView txtAddress, @NonNull TextView txtCourseName,
      @NonNull TextView txtCoursePrice, @NonNull TextView txtCreateTime,
      @NonNull TextView txtExpressFee, @NonNull TextView txtInfo, @NonNull TextView txtLeaveMessage,
      @NonNull TextView txtOrderCost, @NonNull TextView txtOrderCoupon,
      @NonNull TextView txtOrderNo, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtPayAmount, @NonNull TextView txtPayTime, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.imgLesson = imgLesson;
    this.llUserAddress = llUserAddress;
    this.txtAddress = txtAddress;
    this.txtCourseName = txtCourseName;
    this.txtCoursePrice = txtCoursePrice;
    this.txtCreateTime = txtCreateTime;
    this.txtExpressFee = txtExpressFee;
    this.txtInfo = txtInfo;
    this.txtLeaveMessage = txtLeaveMessage;
    this.txtOrderCost = txtOrderCost;
    this.txtOrderCoupon = txtOrderCoupon;
    this.txtOrderNo = txtOrderNo;
    this.txtOrderStatus = txtOrderStatus;
    this.txtPayAmount = txtPayAmount;
    this.txtPayTime = txtPayTime;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the returned root the
    // layout's LinearLayout. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_library_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_lesson;
      ShapeableImageView imgLesson = ViewBindings.findChildViewById(rootView, id);
      if (imgLesson == null) {
        break missingId;
      }

      id = R.id.ll_user_address;
      LinearLayout llUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (llUserAddress == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_course_name;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txt_course_price;
      TextView txtCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCoursePrice == null) {
        break missingId;
      }

      id = R.id.txt_create_time;
      TextView txtCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateTime == null) {
        break missingId;
      }

      id = R.id.txt_express_fee;
      TextView txtExpressFee = ViewBindings.findChildViewById(rootView, id);
      if (txtExpressFee == null) {
        break missingId;
      }

      // Checks run in this order. If txt_info and txt_pay_time are both absent, the exception
      // names txt_info, and txt_pay_time is never tried.
      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_leave_message;
      TextView txtLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveMessage == null) {
        break missingId;
      }

      id = R.id.txt_order_cost;
      TextView txtOrderCost = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCost == null) {
        break missingId;
      }

      id = R.id.txt_order_coupon;
      TextView txtOrderCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderCoupon == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_pay_amount;
      TextView txtPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPayAmount == null) {
        break missingId;
      }

      id = R.id.txt_pay_time;
      TextView txtPayTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPayTime == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException.
      return new ActivityLibraryOrderDetailBinding((LinearLayout) rootView, imgLesson,
          llUserAddress, txtAddress, txtCourseName, txtCoursePrice, txtCreateTime, txtExpressFee,
          txtInfo, txtLeaveMessage, txtOrderCost, txtOrderCoupon, txtOrderNo, txtOrderStatus,
          txtPayAmount, txtPayTime, txtUserName);
    }
    // Runs only after a break, turning the int id into the package:id/name string used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so a caller that wants to catch a missing-view
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
