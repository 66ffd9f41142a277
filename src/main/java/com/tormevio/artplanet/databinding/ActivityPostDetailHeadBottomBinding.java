/*
 * Binds the bottom strip of the post detail header from R.layout.activity_post_detail_head_bottom.
 * inflate creates the tree, then bind finds circleLl, circleSubjectLl, circleTv and supportBtn by
 * id in that order. Lookup stops at the first absent id and throws a NullPointerException carrying
 * its resource name, so a returned binding never has a null view. The root is kept as a
 * LinearLayout and returned by getRoot.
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

public final class ActivityPostDetailHeadBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleLl;

  @NonNull
  public final LinearLayout circleSubjectLl;

  @NonNull
  public final TextView circleTv;

  @NonNull
  public final TextView supportBtn;

  /**
   * This constructor is called only from bind, once each of the four views has been found.
   */
  private ActivityPostDetailHeadBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout circleLl, @NonNull LinearLayout circleSubjectLl,
      @NonNull TextView circleTv, @NonNull TextView supportBtn) {
    this.rootView = rootView;
    this.circleLl = circleLl;
    this.circleSubjectLl = circleSubjectLl;
    this.circleTv = circleTv;
    this.supportBtn = supportBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailHeadBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailHeadBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_detail_head_bottom, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailHeadBottomBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // id is assigned before each lookup so that after a break it names the view that failed. For
    // example, if circle_tv is absent, the exception reports circle_tv even though circleLl and
    // circleSubjectLl were found.
    missingId: {
      id = R.id.circle_Ll;
      LinearLayout circleLl = ViewBindings.findChildViewById(rootView, id);
      if (circleLl == null) {
        break missingId;
      }

      id = R.id.circle_subject_Ll;
      LinearLayout circleSubjectLl = ViewBindings.findChildViewById(rootView, id);
      if (circleSubjectLl == null) {
        break missingId;
      }

      id = R.id.circle_tv;
      TextView circleTv = ViewBindings.findChildViewById(rootView, id);
      if (circleTv == null) {
        break missingId;
      }

      id = R.id.supportBtn;
      TextView supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPostDetailHeadBottomBinding((LinearLayout) rootView, circleLl,
          circleSubjectLl, circleTv, supportBtn);
    }
    // This is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
