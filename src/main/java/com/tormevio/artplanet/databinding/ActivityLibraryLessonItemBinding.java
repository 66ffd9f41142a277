/*
 * Binds the activity_library_lesson_item layout, a LinearLayout root holding three TextViews. The
 * inflate overloads produce a detached root (attaching it only on request) and pass it to bind.
 * bind looks up each TextView by id and constructs the object only after all three were found, so
 * its public fields are never null.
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

public final class ActivityLibraryLessonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so every instance comes from bind with arguments that have already been checked.
   */
  private ActivityLibraryLessonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtInfo, @NonNull TextView txtLessonName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.txtInfo = txtInfo;
    this.txtLessonName = txtLessonName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryLessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryLessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back for bind. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_library_lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryLessonItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label block groups the three lookups. A break leaves it before the return and reaches
    // the throw, with id set to txt_info, txt_lesson_name or txt_status, whichever failed first.
    missingId: {
      id = R.id.txt_info;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_lesson_name;
      TextView txtLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonName == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views, so no constructor argument is null.
      return new ActivityLibraryLessonItemBinding((LinearLayout) rootView, txtInfo, txtLessonName,
          txtStatus);
    }
    // The stored int id is turned back into its resource name, giving a readable message for the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
