/*
 * Binds seven child views of the box item layout, one ShapeableImageView and six TextViews, under
 * a LinearLayout root. inflate creates the view tree from the layout resource and always ends in
 * bind. bind resolves each ID against the tree and either returns a binding whose fields are all
 * set or throws, naming the first absent view. Each field is final and assigned once in the
 * private constructor, so an instance does not change after it is built.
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

public final class ActivityLibraryBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgLesson;

  @NonNull
  public final TextView txtExpressInfo;

  @NonNull
  public final TextView txtExpressStatus;

  @NonNull
  public final TextView txtExpressTime;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtOrderNo;

  /**
   * Only bind calls this, after confirming that each of the seven views exists.
   */
  private ActivityLibraryBoxItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgLesson, @NonNull TextView txtExpressInfo,
      @NonNull TextView txtExpressStatus, @NonNull TextView txtExpressTime,
      @NonNull TextView txtInfo, @NonNull TextView txtLessonName, @NonNull TextView txtOrderNo) {
    this.rootView = rootView;
    this.imgLesson = imgLesson;
    this.txtExpressInfo = txtExpressInfo;
    this.txtExpressStatus = txtExpressStatus;
    this.txtExpressTime = txtExpressTime;
    this.txtInfo = txtInfo;
    this.txtLessonName = txtLessonName;
    this.txtOrderNo = txtOrderNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the returned root has no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens below only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_library_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryBoxItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // IDs are checked in declaration order. When several are missing, only the first one
      // reached, starting from img_lesson, is reported.
      id = R.id.img_lesson;
      ShapeableImageView imgLesson = ViewBindings.findChildViewById(rootView, id);
      if (imgLesson == null) {
        break missingId;
      }

      id = R.id.txt_express_info;
      TextView txtExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtExpressInfo == null) {
        break missingId;
      }

      id = R.id.txt_express_status;
      TextView txtExpressStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtExpressStatus == null) {
        break missingId;
      }

      id = R.id.txt_express_time;
      TextView txtExpressTime = ViewBindings.findChildViewById(rootView, id);
      if (txtExpressTime == null) {
        break missingId;
      }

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

      id = R.id.txt_order_no;
      TextView txtOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderNo == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is some other type, even
      // when all seven lookups succeed.
      return new ActivityLibraryBoxItemBinding((LinearLayout) rootView, imgLesson, txtExpressInfo,
          txtExpressStatus, txtExpressTime, txtInfo, txtLessonName, txtOrderNo);
    }
    // id still holds the last ID tried, which after a break is the missing one; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
