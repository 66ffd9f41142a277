/*
 * Gives typed access to the activity_circle_create_bottom_chose layout: course and subject
 * LinearLayouts, name and remark TextViews, and two plain View separators. It can be used on its
 * own through inflate, or bound onto an included view through bind, as ActivityCircleCreateBinding
 * does. bind resolves all eight children before it builds anything, so a returned instance never
 * has a null field.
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

public final class ActivityCircleCreateBottomChoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get View methods such as setVisibility and nothing more
   * specific.
   */
  @NonNull
  public final View cirlceLine1;

  @NonNull
  public final View cirlceLine2;

  /**
   * Non-null by construction, since bind checks each view before the private constructor runs.
   */
  @NonNull
  public final LinearLayout llCourseSelect;

  @NonNull
  public final LinearLayout llSubjectSelect;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtCourseRemark;

  @NonNull
  public final TextView txtSubjectName;

  @NonNull
  public final TextView txtSubjectRemark;

  private ActivityCircleCreateBottomChoseBinding(@NonNull LinearLayout rootView,
      @NonNull View cirlceLine1, @NonNull View cirlceLine2, @NonNull LinearLayout llCourseSelect,
      @NonNull LinearLayout llSubjectSelect, @NonNull TextView txtCourseName,
      @NonNull TextView txtCourseRemark, @NonNull TextView txtSubjectName,
      @NonNull TextView txtSubjectRemark) {
    this.rootView = rootView;
    this.cirlceLine1 = cirlceLine1;
    this.cirlceLine2 = cirlceLine2;
    this.llCourseSelect = llCourseSelect;
    this.llSubjectSelect = llSubjectSelect;
    this.txtCourseName = txtCourseName;
    this.txtCourseRemark = txtCourseRemark;
    this.txtSubjectName = txtSubjectName;
    this.txtSubjectRemark = txtSubjectRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleCreateBottomChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleCreateBottomChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; false keeps the return value as this
    // layout's root, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_circle_create_bottom_chose, parent, false);
    if (attachToParent) {
      // When attaching, parent must be non-null; a null parent with true fails here with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleCreateBottomChoseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, and the first null breaks out of the block with id left on the
      // missing view. Example: with both lines present but ll_course_select absent, id is
      // R.id.ll_course_select at the throw.
      id = R.id.cirlce_line_1;
      View cirlceLine1 = ViewBindings.findChildViewById(rootView, id);
      if (cirlceLine1 == null) {
        break missingId;
      }

      id = R.id.cirlce_line_2;
      View cirlceLine2 = ViewBindings.findChildViewById(rootView, id);
      if (cirlceLine2 == null) {
        break missingId;
      }

      id = R.id.ll_course_select;
      LinearLayout llCourseSelect = ViewBindings.findChildViewById(rootView, id);
      if (llCourseSelect == null) {
        break missingId;
      }

      id = R.id.ll_subject_select;
      LinearLayout llSubjectSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectSelect == null) {
        break missingId;
      }

      id = R.id.txt_course_name;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txt_course_remark;
      TextView txtCourseRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseRemark == null) {
        break missingId;
      }

      id = R.id.txt_subject_name;
      TextView txtSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtSubjectName == null) {
        break missingId;
      }

      id = R.id.txt_subject_remark;
      TextView txtSubjectRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtSubjectRemark == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; a view of another type throws
      // ClassCastException here even if every child is present.
      return new ActivityCircleCreateBottomChoseBinding((LinearLayout) rootView, cirlceLine1,
          cirlceLine2, llCourseSelect, llSubjectSelect, txtCourseName, txtCourseRemark,
          txtSubjectName, txtSubjectRemark);
    }
    // The message carries the full resource name, for example
    // com.tormevio.artplanet:id/txt_subject_name, not the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
