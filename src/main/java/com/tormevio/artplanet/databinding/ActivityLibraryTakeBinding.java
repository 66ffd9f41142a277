/*
 * Gives typed access to every view with an id in the activity_library_take layout, so callers use
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and pass its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind looks up 33 ids in a
 * fixed order, wraps the nav_nar view in a CommonTopBarBinding, and hands everything to the
 * private constructor. The first missing id stops the lookups and throws, so any instance that is
 * returned has every field set.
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

import com.tormevio.artplanet.R;

public final class ActivityLibraryTakeBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the view it is given to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editInputCode;

  /**
   * The line* fields are held as plain View, so only View-level operations such as visibility
   * changes are available without a cast.
   */
  @NonNull
  public final View lineInputCode;

  @NonNull
  public final View lineInputMonth;

  @NonNull
  public final View linePayType;

  @NonNull
  public final View lineSelFee;

  @NonNull
  public final View lineSelMonth;

  @NonNull
  public final View lineSelPrice;

  @NonNull
  public final LinearLayout llAddBg;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llEdigBg;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llInputCode;

  @NonNull
  public final LinearLayout llInputMonth;

  @NonNull
  public final LinearLayout llPaymentType;

  @NonNull
  public final LinearLayout llSelFee;

  @NonNull
  public final LinearLayout llSelMonth;

  @NonNull
  public final LinearLayout llSelPrice;

  /**
   * Not a raw view: bind passes the view found under nav_nar to CommonTopBarBinding.bind and
   * stores the object that call returns.
   */
  @NonNull
  public final CommonTopBarBinding navNar;

  @NonNull
  public final TextView txtAddAddress;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBuy;

  @NonNull
  public final TextView txtExchange;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtInputMonth;

  @NonNull
  public final TextView txtPaymentType;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtStudentGrade;

  @NonNull
  public final TextView txtStudentInfo;

  /**
   * Declared as EditText, unlike the other txt fields, so its text can be edited and read back
   * with getText; a view of another type under txt_student_name makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText txtStudentName;

  @NonNull
  public final TextView txtTakeMonth;

  @NonNull
  public final TextView txtTakeType;

  @NonNull
  public final TextView txtTotalPrice;

  @NonNull
  public final TextView txtUserName;

  /**
   * Private and called only from bind, after every lookup has returned non-null; arguments arrive
   * in the order bind looked them up and are stored as given.
   */
  private ActivityLibraryTakeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editInputCode, @NonNull View lineInputCode, @NonNull View lineInputMonth,
      @NonNull View linePayType, @NonNull View lineSelFee, @NonNull View lineSelMonth,
      @NonNull View lineSelPrice, @NonNull LinearLayout llAddBg, @NonNull LinearLayout llBuy,
      @NonNull LinearLayout llEdigBg, @NonNull LinearLayout llExchange,
      @NonNull LinearLayout llInputCode, @NonNull LinearLayout llInputMonth,
      @NonNull LinearLayout llPaymentType, @NonNull LinearLayout llSelFee,
      @NonNull LinearLayout llSelMonth, @NonNull LinearLayout llSelPrice,
      @NonNull CommonTopBarBinding navNar, @NonNull TextView txtAddAddress,
      @NonNull TextView txtAddress, @NonNull TextView txtBuy, @NonNull TextView txtExchange,
      @NonNull TextView txtFee, @NonNull TextView txtInputMonth, @NonNull TextView txtPaymentType,
      @NonNull TextView txtPrice, @NonNull TextView txtStudentGrade, @NonNull TextView txtStudentInfo,
      @NonNull EditText txtStudentName, @NonNull TextView txtTakeMonth, @NonNull TextView txtTakeType,
      @NonNull TextView txtTotalPrice, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.editInputCode = editInputCode;
    this.lineInputCode = lineInputCode;
    this.lineInputMonth = lineInputMonth;
    this.linePayType = linePayType;
    this.lineSelFee = lineSelFee;
    this.lineSelMonth = lineSelMonth;
    this.lineSelPrice = lineSelPrice;
    this.llAddBg = llAddBg;
    this.llBuy = llBuy;
    this.llEdigBg = llEdigBg;
    this.llExchange = llExchange;
    this.llInputCode = llInputCode;
    this.llInputMonth = llInputMonth;
    this.llPaymentType = llPaymentType;
    this.llSelFee = llSelFee;
    this.llSelMonth = llSelMonth;
    this.llSelPrice = llSelPrice;
    this.navNar = navNar;
    this.txtAddAddress = txtAddAddress;
    this.txtAddress = txtAddress;
    this.txtBuy = txtBuy;
    this.txtExchange = txtExchange;
    this.txtFee = txtFee;
    this.txtInputMonth = txtInputMonth;
    this.txtPaymentType = txtPaymentType;
    this.txtPrice = txtPrice;
    this.txtStudentGrade = txtStudentGrade;
    this.txtStudentInfo = txtStudentInfo;
    this.txtStudentName = txtStudentName;
    this.txtTakeMonth = txtTakeMonth;
    this.txtTakeType = txtTakeType;
    this.txtTotalPrice = txtTotalPrice;
    this.txtUserName = txtUserName;
  }

  /**
   * Returns the RelativeLayout given to the constructor, the top of the tree that holds every
   * other field's view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes get no parent to
   * resolve against and the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityLibraryTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityLibraryTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become layout params that fit that parent.
    // Passing false means the inflater returns the layout's own root rather than the parent, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_library_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, including one inflated outside this class. A view
   * found under an id but of another class fails with ClassCastException when it is assigned to
   * its typed local.
   */
  @NonNull
  public static ActivityLibraryTakeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each id is stored before its lookup, which lets the shared error path after the block report
    // the exact id that failed. The 33 lookups stop at the first null, so a tree missing several
    // ids reports only the earliest one in this order.
    missingId: {
      id = R.id.edit_input_code;
      EditText editInputCode = ViewBindings.findChildViewById(rootView, id);
      if (editInputCode == null) {
        break missingId;
      }

      id = R.id.line_input_code;
      View lineInputCode = ViewBindings.findChildViewById(rootView, id);
      if (lineInputCode == null) {
        break missingId;
      }

      id = R.id.line_input_month;
      View lineInputMonth = ViewBindings.findChildViewById(rootView, id);
      if (lineInputMonth == null) {
        break missingId;
      }

      id = R.id.line_pay_type;
      View linePayType = ViewBindings.findChildViewById(rootView, id);
      if (linePayType == null) {
        break missingId;
      }

      id = R.id.line_sel_fee;
      View lineSelFee = ViewBindings.findChildViewById(rootView, id);
      if (lineSelFee == null) {
        break missingId;
      }

      id = R.id.line_sel_month;
      View lineSelMonth = ViewBindings.findChildViewById(rootView, id);
      if (lineSelMonth == null) {
        break missingId;
      }

      id = R.id.line_sel_price;
      View lineSelPrice = ViewBindings.findChildViewById(rootView, id);
      if (lineSelPrice == null) {
        break missingId;
      }

      id = R.id.ll_add_bg;
      LinearLayout llAddBg = ViewBindings.findChildViewById(rootView, id);
      if (llAddBg == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_edig_bg;
      LinearLayout llEdigBg = ViewBindings.findChildViewById(rootView, id);
      if (llEdigBg == null) {
        break missingId;
      }

      id = R.id.ll_exchange;
      LinearLayout llExchange = ViewBindings.findChildViewById(rootView, id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.ll_input_code;
      LinearLayout llInputCode = ViewBindings.findChildViewById(rootView, id);
      if (llInputCode == null) {
        break missingId;
      }

      id = R.id.ll_input_month;
      LinearLayout llInputMonth = ViewBindings.findChildViewById(rootView, id);
      if (llInputMonth == null) {
        break missingId;
      }

      id = R.id.ll_payment_type;
      LinearLayout llPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentType == null) {
        break missingId;
      }

      id = R.id.ll_sel_fee;
      LinearLayout llSelFee = ViewBindings.findChildViewById(rootView, id);
      if (llSelFee == null) {
        break missingId;
      }

      id = R.id.ll_sel_month;
      LinearLayout llSelMonth = ViewBindings.findChildViewById(rootView, id);
      if (llSelMonth == null) {
        break missingId;
      }

      id = R.id.ll_sel_price;
      LinearLayout llSelPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSelPrice == null) {
        break missingId;
      }

      // Looked up as a plain View because the field stores the object built from it on the next
      // step, not the view itself.
      id = R.id.nav_nar;
      View navNar = ViewBindings.findChildViewById(rootView, id);
      if (navNar == null) {
        break missingId;
      }
      // Runs only after the null check above, so CommonTopBarBinding.bind always receives a view;
      // any exception it throws passes straight out of this method.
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

      id = R.id.txt_exchange;
      TextView txtExchange = ViewBindings.findChildViewById(rootView, id);
      if (txtExchange == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = ViewBindings.findChildViewById(rootView, id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txt_input_month;
      TextView txtInputMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMonth == null) {
        break missingId;
      }

      id = R.id.txt_payment_type;
      TextView txtPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentType == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_student_grade;
      TextView txtStudentGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentGrade == null) {
        break missingId;
      }

      id = R.id.txt_student_info;
      TextView txtStudentInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentInfo == null) {
        break missingId;
      }

      id = R.id.txt_student_name;
      EditText txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      id = R.id.txt_take_month;
      TextView txtTakeMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtTakeMonth == null) {
        break missingId;
      }

      id = R.id.txt_take_type;
      TextView txtTakeType = ViewBindings.findChildViewById(rootView, id);
      if (txtTakeType == null) {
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

      // Reached only when all 33 lookups succeeded. The cast of the root throws ClassCastException
      // if the layout's top element is not a RelativeLayout, and binding_navNar is passed where
      // the raw nav_nar view would otherwise go.
      return new ActivityLibraryTakeBinding((RelativeLayout) rootView, editInputCode,
          lineInputCode, lineInputMonth, linePayType, lineSelFee, lineSelMonth, lineSelPrice,
          llAddBg, llBuy, llEdigBg, llExchange, llInputCode, llInputMonth, llPaymentType, llSelFee,
          llSelMonth, llSelPrice, binding_navNar, txtAddAddress, txtAddress, txtBuy, txtExchange,
          txtFee, txtInputMonth, txtPaymentType, txtPrice, txtStudentGrade, txtStudentInfo,
          txtStudentName, txtTakeMonth, txtTakeType, txtTotalPrice, txtUserName);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // if ll_buy is absent, the first eight lookups succeed, id still holds R.id.ll_buy at the
    // break, and the message ends in id/ll_buy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
