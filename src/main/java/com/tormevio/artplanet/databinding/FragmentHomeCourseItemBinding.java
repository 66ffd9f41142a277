/*
 * Wraps one row of the fragment_home_course_item layout, exposing its ShapeableImageView image and
 * its course-name TextView. inflate creates the row and attaches it only when asked. bind then
 * looks up both children by ID and fails with a NullPointerException naming the first one absent.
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

public final class FragmentHomeCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgCourse;

  @NonNull
  public final TextView txtCourseName;

  private FragmentHomeCourseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgCourse, @NonNull TextView txtCourseName) {
    this.rootView = rootView;
    this.imgCourse = imgCourse;
    this.txtCourseName = txtCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row parent's layout params, whether the
    // caller attaches it here or adds it to parent itself later.
    View root = inflater.inflate(R.layout.fragment_home_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCourseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_course;
      // findChildViewById is generic, so if the img_course view has another type, this assignment
      // throws ClassCastException instead of yielding null.
      ShapeableImageView imgCourse = ViewBindings.findChildViewById(rootView, id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.txt_course_name;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      return new FragmentHomeCourseItemBinding((LinearLayout) rootView, imgCourse, txtCourseName);
    }
    // This is reached only through a break. id then holds the lookup that failed: for example
    // txt_course_name, when the image was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
