/*
 * Binds the activity_library_course_buy layout, whose root is a RelativeLayout. It exposes 21
 * references: an image, two plain Views, six LinearLayouts, an EditText, eleven TextViews and one
 * nested CommonTopBarBinding under nav_nar. inflate creates the tree and delegates to bind. bind
 * searches under the root for each id in field order, wraps the nav_nar view through
 * CommonTopBarBinding.bind, and builds the holder only when every lookup succeeded. The first
 * absent id stops the search and is reported by name in a NullPointerException, so later ids are
 * never checked.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

public final class ActivityLibraryCourseBuyBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so the layout's top element must be a RelativeLayout
     * or that cast throws ClassCastException.
     */
    private final RelativeLayout rootView;

    public final ShapeableImageView imgLesson;

    /**
     * Typed as plain View, so a view of any class carrying id line_coupon satisfies the lookup.
     * The same holds for lineFee.
     */
    public final View lineCoupon;

    public final View lineFee;

    public final LinearLayout llAddBg;

    public final LinearLayout llCoupon;

    public final LinearLayout llEdigBg;

    public final LinearLayout llPayFee;

    public final LinearLayout llPaymentType;

    /**
     * Holds a nested binding, not a View. bind passes the view found under nav_nar to
     * CommonTopBarBinding.bind and stores the result, so callers reach the top bar's children
     * through this object.
     */
    public final CommonTopBarBinding navNar;

    public final TextView txtAddAddress;

    public final TextView txtAddress;

    public final TextView txtBuy;

    public final TextView txtCourseName;

    public final TextView txtCoursePrice;

    public final TextView txtExpressFee;

    public final TextView txtInfo;

    /**
     * An EditText rather than a TextView, which lets callers read what the user typed. A TextView
     * under txt_leave_message would fail the cast in bind.
     */
    public final EditText txtLeaveMessage;

    public final TextView txtPaymentType;

    public final TextView txtSelCoupon;

    public final TextView txtTotalPrice;

    public final TextView txtUserName;

    /**
     * Private, so bind is the only way to create an instance. Each view argument has been
     * null-checked by then.
     */
    private ActivityLibraryCourseBuyBinding(RelativeLayout rootView, ShapeableImageView imgLesson,
            View lineCoupon, View lineFee, LinearLayout llAddBg, LinearLayout llCoupon, LinearLayout llEdigBg,
            LinearLayout llPayFee, LinearLayout llPaymentType, CommonTopBarBinding navNar,
            TextView txtAddAddress, TextView txtAddress, TextView txtBuy, TextView txtCourseName,
            TextView txtCoursePrice, TextView txtExpressFee, TextView txtInfo, EditText txtLeaveMessage,
            TextView txtPaymentType, TextView txtSelCoupon, TextView txtTotalPrice, TextView txtUserName) {
        this.rootView = rootView;
        this.imgLesson = imgLesson;
        this.lineCoupon = lineCoupon;
        this.lineFee = lineFee;
        this.llAddBg = llAddBg;
        this.llCoupon = llCoupon;
        this.llEdigBg = llEdigBg;
        this.llPayFee = llPayFee;
        this.llPaymentType = llPaymentType;
        this.navNar = navNar;
        this.txtAddAddress = txtAddAddress;
        this.txtAddress = txtAddress;
        this.txtBuy = txtBuy;
        this.txtCourseName = txtCourseName;
        this.txtCoursePrice = txtCoursePrice;
        this.txtExpressFee = txtExpressFee;
        this.txtInfo = txtInfo;
        this.txtLeaveMessage = txtLeaveMessage;
        this.txtPaymentType = txtPaymentType;
        this.txtSelCoupon = txtSelCoupon;
        this.txtTotalPrice = txtTotalPrice;
        this.txtUserName = txtUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLibraryCourseBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach. The root's layout_ attributes stay unapplied until some
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLibraryCourseBuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here. Attaching is done by hand so the method returns
        // the inflated root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_library_course_buy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLibraryCourseBuyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The 21 lookups run in field order, and the first null breaks out with id still pointing
        // at it. For example, with both txt_buy and txt_info absent, only txt_buy is reported.
        missingId: {
            id = R.id.img_lesson;
            ShapeableImageView imgLesson = ViewBindings.findChildViewById(rootView, id);
            if (imgLesson == null) {
                break missingId;
            }

            id = R.id.line_coupon;
            View lineCoupon = ViewBindings.findChildViewById(rootView, id);
            if (lineCoupon == null) {
                break missingId;
            }

            id = R.id.line_fee;
            View lineFee = ViewBindings.findChildViewById(rootView, id);
            if (lineFee == null) {
                break missingId;
            }

            id = R.id.ll_add_bg;
            LinearLayout llAddBg = ViewBindings.findChildViewById(rootView, id);
            if (llAddBg == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.ll_edig_bg;
            LinearLayout llEdigBg = ViewBindings.findChildViewById(rootView, id);
            if (llEdigBg == null) {
                break missingId;
            }

            id = R.id.ll_pay_fee;
            LinearLayout llPayFee = ViewBindings.findChildViewById(rootView, id);
            if (llPayFee == null) {
                break missingId;
            }

            id = R.id.ll_payment_type;
            LinearLayout llPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (llPaymentType == null) {
                break missingId;
            }

            id = R.id.nav_nar;
            // Fetched as a plain View because its concrete class matters only to the nested
            // binding built next.
            View navNar = ViewBindings.findChildViewById(rootView, id);
            if (navNar == null) {
                break missingId;
            }
            // Runs before the txt_ lookups. If CommonTopBarBinding.bind throws, it throws before
            // any of those lookups are tried, and the missingId path below is not reached.
            CommonTopBarBinding binding_navNar = CommonTopBarBinding.bind(navNar);

            id = R.id.txt_add_address;
            TextView txtAddAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtAddAddress == null) {
                break missingId;
            }

            id = R.id.txt_address;
            TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtAddress == null) {
                break missingId;
            }

            id = R.id.txt_buy;
            TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
            if (txtBuy == null) {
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

            id = R.id.txt_express_fee;
            TextView txtExpressFee = ViewBindings.findChildViewById(rootView, id);
            if (txtExpressFee == null) {
                break missingId;
            }

            id = R.id.txt_info;
            TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            id = R.id.txt_leave_message;
            // The target type comes from the assignment, so this call returns an EditText. Any
            // other view class under this id fails here.
            EditText txtLeaveMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtLeaveMessage == null) {
                break missingId;
            }

            id = R.id.txt_payment_type;
            TextView txtPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (txtPaymentType == null) {
                break missingId;
            }

            id = R.id.txt_sel_coupon;
            TextView txtSelCoupon = ViewBindings.findChildViewById(rootView, id);
            if (txtSelCoupon == null) {
                break missingId;
            }

            id = R.id.txt_total_price;
            TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalPrice == null) {
                break missingId;
            }

            id = R.id.txt_user_name;
            TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            // Arguments must match the constructor's parameter order. Many are TextViews, so
            // swapping two of them would still compile but bind the wrong views.
            return new ActivityLibraryCourseBuyBinding((RelativeLayout) rootView, imgLesson, lineCoupon,
                    lineFee, llAddBg, llCoupon, llEdigBg, llPayFee, llPaymentType, binding_navNar,
                    txtAddAddress, txtAddress, txtBuy, txtCourseName, txtCoursePrice, txtExpressFee, txtInfo,
                    txtLeaveMessage, txtPaymentType, txtSelCoupon, txtTotalPrice, txtUserName);
        }
        // Only reached through a break, which always follows an assignment to id. A layout lacking
        // txt_sel_coupon, for instance, produces a message ending in id/txt_sel_coupon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
