/*
 * Binds the activity_library_lesson_study layout: a LinearLayout root with an included top bar,
 * layout containers, text fields, a tab layout, a ViewPager and a JzvdStdSpeed player. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent and then call bind.
 * bind resolves the eleven ids in a fixed order, wrapping the banner view in its own
 * CommonTopBarBinding, and builds the object only when every one was found. If any lookup fails,
 * bind throws and names the first absent id, so a binding that exists always holds non-null
 * references.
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
import androidx.viewpager.widget.ViewPager;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.ui.display.customer.JzvdStdSpeed;
import com.mb.hylibrary.components.MySlidingScaleTabLayout;

public final class ActivityLibraryLessonStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included top bar, so the top bar's own views are reached through
   * banner, not through fields here.
   */
  @NonNull
  public final CommonTopBarBinding banner;

  @NonNull
  public final LinearLayout llLessonInfo;

  @NonNull
  public final LinearLayout llThreadList;

  @NonNull
  public final MySlidingScaleTabLayout tablayout;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtLessonLength;

  @NonNull
  public final TextView txtLessonName;

  @NonNull
  public final TextView txtPublish;

  @NonNull
  public final LinearLayout videoRl;

  /**
   * Typed as JzvdStdSpeed, so the videoplayer view in the layout must be that class for bind's
   * assignment to hold.
   */
  @NonNull
  public final JzvdStdSpeed videoplayer;

  /**
   * A plain ViewPager. The tablayout field beside it is a separate view, and this binding does not
   * connect the two.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so the only way to get an instance is bind, after all eleven lookups have succeeded.
   */
  private ActivityLibraryLessonStudyBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTopBarBinding banner, @NonNull LinearLayout llLessonInfo,
      @NonNull LinearLayout llThreadList, @NonNull MySlidingScaleTabLayout tablayout,
      @NonNull TextView txtCourseName, @NonNull TextView txtLessonLength,
      @NonNull TextView txtLessonName, @NonNull TextView txtPublish, @NonNull LinearLayout videoRl,
      @NonNull JzvdStdSpeed videoplayer, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.banner = banner;
    this.llLessonInfo = llLessonInfo;
    this.llThreadList = llThreadList;
    this.tablayout = tablayout;
    this.txtCourseName = txtCourseName;
    this.txtLessonLength = txtLessonLength;
    this.txtLessonName = txtLessonName;
    this.txtPublish = txtPublish;
    this.videoRl = videoRl;
    this.videoplayer = videoplayer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryLessonStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryLessonStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. When
    // attachToParent is true, the addView call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_library_lesson_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryLessonStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw after the block. Because the lookups run from banner
    // through viewpager in the order written, only the earliest absent id is reported.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The top bar is bound as soon as its root view is found and before the remaining ten
      // lookups, so it is bound even when a later lookup then fails.
      CommonTopBarBinding binding_banner = CommonTopBarBinding.bind(banner);

      id = R.id.ll_lesson_info;
      LinearLayout llLessonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLessonInfo == null) {
        break missingId;
      }

      id = R.id.ll_thread_list;
      LinearLayout llThreadList = ViewBindings.findChildViewById(rootView, id);
      if (llThreadList == null) {
        break missingId;
      }

      id = R.id.tablayout;
      MySlidingScaleTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.txt_course_name;
      TextView txtCourseName = ViewBindings.findChildViewById(rootView, id);
      if (txtCourseName == null) {
        break missingId;
      }

      id = R.id.txt_lesson_length;
      TextView txtLessonLength = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonLength == null) {
        break missingId;
      }

      id = R.id.txt_lesson_name;
      TextView txtLessonName = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonName == null) {
        break missingId;
      }

      id = R.id.txt_publish;
      TextView txtPublish = ViewBindings.findChildViewById(rootView, id);
      if (txtPublish == null) {
        break missingId;
      }

      // The id videoRl is written in camelCase, unlike the snake_case ids around it, and the field
      // keeps that same spelling.
      id = R.id.videoRl;
      LinearLayout videoRl = ViewBindings.findChildViewById(rootView, id);
      if (videoRl == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      JzvdStdSpeed videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after every child lookup, so a root of
      // another class fails with ClassCastException at this point.
      return new ActivityLibraryLessonStudyBinding((LinearLayout) rootView, binding_banner,
          llLessonInfo, llThreadList, tablayout, txtCourseName, txtLessonLength, txtLessonName,
          txtPublish, videoRl, videoplayer, viewpager);
    }
    // getResourceName gives the package:type/entry form of the failing id. If viewpager were
    // absent, the message would end in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
