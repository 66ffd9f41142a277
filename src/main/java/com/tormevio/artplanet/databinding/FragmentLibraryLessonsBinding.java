/*
 * Binds fragment_library_lessons, a LinearLayout root holding a QuickRecyclerView and a refresh
 * text view. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the list first and the text view second and stops at the first one absent, so a returned binding
 * never holds a null view.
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
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

/**
 * Holds the views of the fragment_library_lessons layout: a QuickRecyclerView and a text view.
 * Both are required.
 */
public final class FragmentLibraryLessonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  @NonNull
  public final TextView txtRefreshCourse;

  private FragmentLibraryLessonsBinding(@NonNull LinearLayout rootView,
      @NonNull QuickRecyclerView quickRecyclerView, @NonNull TextView txtRefreshCourse) {
    this.rootView = rootView;
    this.quickRecyclerView = quickRecyclerView;
    this.txtRefreshCourse = txtRefreshCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params. The root is added by hand
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryLessonsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the labelled block can break out with the id that
    // failed.
    int id;
    missingId: {
      id = R.id.quick_recycler_view;
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_refresh_course;
      TextView txtRefreshCourse = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshCourse == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentLibraryLessonsBinding((LinearLayout) rootView, quickRecyclerView,
          txtRefreshCourse);
    }
    // getResourceName turns the int id into its package-qualified name for the message; a missing
    // text view gives the txt_refresh_course name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
