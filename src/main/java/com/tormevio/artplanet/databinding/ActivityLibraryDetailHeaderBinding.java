/*
 * Wraps the activity_library_detail_header layout in one object that holds typed references to its
 * root LinearLayout and twelve child views looked up by id. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind finds every child before it builds anything, so an instance exists only
 * when all twelve views were found; otherwise it throws and names the first absent id. The fields
 * are final and set once, so a binding always hands back the same view objects.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

public final class ActivityLibraryDetailHeaderBinding implements ViewBinding {
  /**
   * The layout root is private and reachable only through getRoot. bind casts it to LinearLayout,
   * so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flImageContainer;

  @NonNull
  public final FrameLayout imgArea;

  @NonNull
  public final ShapeableImageView imgCover;

  @NonNull
  public final LinearLayout llCourseInfo;

  /**
   * Declared as plain View rather than a layout class, so bind accepts whatever view class carries
   * ll_empty_view in the layout.
   */
  @NonNull
  public final View llEmptyView;

  @NonNull
  public final LinearLayout llImgView;

  @NonNull
  public final LinearLayout llStudyUsers;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserCount;

  @NonNull
  public final FlexboxLayout userContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLibraryDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flImageContainer, @NonNull FrameLayout imgArea,
      @NonNull ShapeableImageView imgCover, @NonNull LinearLayout llCourseInfo,
      @NonNull View llEmptyView, @NonNull LinearLayout llImgView,
      @NonNull LinearLayout llStudyUsers, @NonNull TextView txtDesc, @NonNull TextView txtRemark,
      @NonNull TextView txtTitle, @NonNull TextView txtUserCount,
      @NonNull FlexboxLayout userContainer) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.imgArea = imgArea;
    this.imgCover = imgCover;
    this.llCourseInfo = llCourseInfo;
    this.llEmptyView = llEmptyView;
    this.llImgView = llImgView;
    this.llStudyUsers = llStudyUsers;
    this.txtDesc = txtDesc;
    this.txtRemark = txtRemark;
    this.txtTitle = txtTitle;
    this.txtUserCount = txtUserCount;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it to a view tree.
   */
  @NonNull
  public static ActivityLibraryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because LayoutInflater
    // returns the parent instead of the new root when it attaches, and bind needs the layout root.
    // Passing parent still gives the root that container's layout params.
    View root = inflater.inflate(R.layout.activity_library_detail_header, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skips the constructor call and lands on
    // the throw below with id still holding the view that was not found. Lookups run in the order
    // written, so if several views are absent only the first one from fl_image_container onward is
    // reported.
    missingId: {
      id = R.id.fl_image_container;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when no view carries the id.
      FlexboxLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.img_area;
      FrameLayout imgArea = ViewBindings.findChildViewById(rootView, id);
      if (imgArea == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ll_course_info;
      LinearLayout llCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCourseInfo == null) {
        break missingId;
      }

      id = R.id.ll_empty_view;
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_img_view;
      LinearLayout llImgView = ViewBindings.findChildViewById(rootView, id);
      if (llImgView == null) {
        break missingId;
      }

      id = R.id.ll_study_users;
      LinearLayout llStudyUsers = ViewBindings.findChildViewById(rootView, id);
      if (llStudyUsers == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_count;
      TextView txtUserCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUserCount == null) {
        break missingId;
      }

      id = R.id.user_container;
      FlexboxLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityLibraryDetailHeaderBinding((LinearLayout) rootView, flImageContainer,
          imgArea, imgCover, llCourseInfo, llEmptyView, llImgView, llStudyUsers, txtDesc,
          txtRemark, txtTitle, txtUserCount, userContainer);
    }
    // getResourceName turns the numeric id back into its package:type/entry form. If img_cover
    // were absent, the message would end in id/img_cover instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
