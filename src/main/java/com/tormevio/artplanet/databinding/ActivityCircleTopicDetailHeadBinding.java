/*
 * Binds the activity_circle_topic_detail_head layout, a ConstraintLayout holding an ImageView,
 * four TextViews, a LinearLayout and a plain View. inflate builds the tree and calls bind, which
 * checks seven children in order and returns only when every one is found, so no field is ever
 * null once built.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;

public final class ActivityCircleTopicDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mainInfo;

  @NonNull
  public final TextView moreTalk;

  /**
   * The only field typed as plain View; callers that need a specific widget would have to cast it.
   */
  @NonNull
  public final View roundBar;

  @NonNull
  public final TextView seeCount;

  @NonNull
  public final TextView talkContent;

  @NonNull
  public final TextView talkTitle;

  @NonNull
  public final ImageView topBg;

  private ActivityCircleTopicDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mainInfo, @NonNull TextView moreTalk, @NonNull View roundBar,
      @NonNull TextView seeCount, @NonNull TextView talkContent, @NonNull TextView talkTitle,
      @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.mainInfo = mainInfo;
    this.moreTalk = moreTalk;
    this.roundBar = roundBar;
    this.seeCount = seeCount;
    this.talkContent = talkContent;
    this.talkTitle = talkTitle;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleTopicDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the header comes back detached and the caller adds it wherever
    // it is used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleTopicDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only provides layout params for the root, while false keeps the root
    // as the inflater's return value.
    View root = inflater.inflate(R.layout.activity_circle_topic_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleTopicDetailHeadBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error, since the first absent ID in this sequence is the one
    // reported. Example: if see_count and top_bg are both missing, id stops at R.id.see_count and
    // the message names see_count.
    missingId: {
      id = R.id.main_info;
      LinearLayout mainInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainInfo == null) {
        break missingId;
      }

      id = R.id.more_talk;
      TextView moreTalk = ViewBindings.findChildViewById(rootView, id);
      if (moreTalk == null) {
        break missingId;
      }

      id = R.id.round_bar;
      View roundBar = ViewBindings.findChildViewById(rootView, id);
      if (roundBar == null) {
        break missingId;
      }

      id = R.id.see_count;
      TextView seeCount = ViewBindings.findChildViewById(rootView, id);
      if (seeCount == null) {
        break missingId;
      }

      id = R.id.talk_content;
      TextView talkContent = ViewBindings.findChildViewById(rootView, id);
      if (talkContent == null) {
        break missingId;
      }

      id = R.id.talk_title;
      TextView talkTitle = ViewBindings.findChildViewById(rootView, id);
      if (talkTitle == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other view type throws ClassCastException at this
      // cast.
      return new ActivityCircleTopicDetailHeadBinding((ConstraintLayout) rootView, mainInfo,
          moreTalk, roundBar, seeCount, talkContent, talkTitle, topBg);
    }
    // The message reports a resource name such as com.tormevio.artplanet:id/top_bg rather than
    // the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
