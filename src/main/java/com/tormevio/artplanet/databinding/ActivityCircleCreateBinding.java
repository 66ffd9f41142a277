/*
 * Exposes the views of the activity_circle_create layout, including a nested binding for an
 * included bottom section. Inflation produces the view tree and passes it to bind, which looks up
 * eight children in a fixed order and wraps the included one in
 * ActivityCircleCreateBottomChoseBinding before it goes on. Any absent view stops binding and
 * raises a NullPointerException that names it by resource name, so no binding is ever returned
 * with some fields unset.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;

public final class ActivityCircleCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView imgClose;

  /**
   * Nested binding for the included layout, so callers reach its rows and texts through this
   * object without a second lookup.
   */
  @NonNull
  public final ActivityCircleCreateBottomChoseBinding includeDown;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The nested layout also has a txt_course_remark; this lookup returns the first match among the
   * root's children in child order, so if the only such view sits in the include, both fields
   * point at it.
   */
  @NonNull
  public final TextView txtCourseRemark;

  @NonNull
  public final EditText txtInput;

  @NonNull
  public final TextView txtTypeArticle;

  @NonNull
  public final TextView txtTypeDynamic;

  private ActivityCircleCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull ImageView imgClose, @NonNull ActivityCircleCreateBottomChoseBinding includeDown,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtCourseRemark,
      @NonNull EditText txtInput, @NonNull TextView txtTypeArticle,
      @NonNull TextView txtTypeDynamic) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgClose = imgClose;
    this.includeDown = includeDown;
    this.recyclerView = recyclerView;
    this.txtCourseRemark = txtCourseRemark;
    this.txtInput = txtInput;
    this.txtTypeArticle = txtTypeArticle;
    this.txtTypeDynamic = txtTypeDynamic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.includeDown;
      // Looked up as a plain View because only its children matter; the nested bind checks them
      // and throws on its own if one is absent.
      View includeDown = ViewBindings.findChildViewById(rootView, id);
      if (includeDown == null) {
        break missingId;
      }
      // Binding the include before the remaining lookups means a view missing inside it is
      // reported by that class, even if a later view on this screen is also missing.
      ActivityCircleCreateBottomChoseBinding binding_includeDown = ActivityCircleCreateBottomChoseBinding.bind(includeDown);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_course_remark;
      TextView txtCourseRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseRemark == null) {
        break missingId;
      }

      id = R.id.txt_input;
      EditText txtInput = ViewBindings.findChildViewById(rootView, id);
      if (txtInput == null) {
        break missingId;
      }

      id = R.id.txt_type_article;
      TextView txtTypeArticle = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeArticle == null) {
        break missingId;
      }

      id = R.id.txt_type_dynamic;
      TextView txtTypeDynamic = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeDynamic == null) {
        break missingId;
      }

      return new ActivityCircleCreateBinding((LinearLayout) rootView, btnSave, imgClose,
          binding_includeDown, recyclerView, txtCourseRemark, txtInput, txtTypeArticle,
          txtTypeDynamic);
    }
    // Example: if txt_input is absent, id still equals R.id.txt_input when the block is left, so
    // that name, not a later one, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
