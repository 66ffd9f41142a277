/*
 * Wraps the fragment_circle_list_item_bottom_bar layout: a LinearLayout root with a course-info
 * LinearLayout and a course-name text. The inflate overloads build the tree and pass it to bind,
 * which resolves both children or throws.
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

public final class FragmentCircleListItemBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCourseInfo;

  @NonNull
  public final TextView txtCourseName;

  private FragmentCircleListItemBottomBarBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout llCourseInfo, @NonNull final TextView txtCourseName) {
    this.rootView = rootView;
    this.llCourseInfo = llCourseInfo;
    this.txtCourseName = txtCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleListItemBottomBarBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the parent only provides layout parameters. If attachToParent
   * is true, addView attaches the root, and parent must then be non-null.
   */
  @NonNull
  public static FragmentCircleListItemBottomBarBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_circle_list_item_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCircleListItemBottomBarBinding bind(@NonNull final View rootView) {
    // Lookups run ll_course_info, then txt_course_name, with id updated before each, so on failure
    // the message names the first absent one. The lookups cover only descendants of the root, not
    // the root itself.
    int id;
    missingId: {
      id = R.id.ll_course_info;
      LinearLayout llCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCourseInfo == null) {
        break missingId;
      }

      id = R.id.txt_course_name;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentCircleListItemBottomBarBinding((LinearLayout) rootView, llCourseInfo, txtCourseName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
