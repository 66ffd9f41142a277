/*
 * Binds a header layout with a LinearLayout root and ten required children: a CardView, a
 * FlexboxLayout, four LinearLayouts, a RelativeLayout and three TextViews, each exposed as a
 * public final field. Both inflate overloads end in bind, which builds the object only after all
 * ten lookups succeed, so no field is ever null.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.tormevio.artplanet.R;

public final class FragmentLibraryRecommendHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CardView, so the layout entry banner_container must be a CardView or subclass;
   * another type throws ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final CardView bannerContainer;

  @NonNull
  public final FlexboxLayout hotCourseContainer;

  @NonNull
  public final LinearLayout llTakeBox;

  @NonNull
  public final LinearLayout llUserTakeView;

  @NonNull
  public final LinearLayout llZhutiBox;

  @NonNull
  public final LinearLayout menuContainer;

  /**
   * rlHotCourse is the only RelativeLayout child; it is looked up separately from
   * hotCourseContainer, so both ids must exist.
   */
  @NonNull
  public final RelativeLayout rlHotCourse;

  @NonNull
  public final TextView txtRecommend;

  @NonNull
  public final TextView txtTakeCount;

  @NonNull
  public final TextView txtZhutiCount;

  /**
   * Private, so instances come only from bind; parameters follow the same order as the fields and
   * the lookups, so a new view needs a field, a parameter, an assignment and a lookup added in
   * matching positions.
   */
  private FragmentLibraryRecommendHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CardView bannerContainer, @NonNull FlexboxLayout hotCourseContainer,
      @NonNull LinearLayout llTakeBox, @NonNull LinearLayout llUserTakeView,
      @NonNull LinearLayout llZhutiBox, @NonNull LinearLayout menuContainer,
      @NonNull RelativeLayout rlHotCourse, @NonNull TextView txtRecommend,
      @NonNull TextView txtTakeCount, @NonNull TextView txtZhutiCount) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.hotCourseContainer = hotCourseContainer;
    this.llTakeBox = llTakeBox;
    this.llUserTakeView = llUserTakeView;
    this.llZhutiBox = llZhutiBox;
    this.menuContainer = menuContainer;
    this.rlHotCourse = rlHotCourse;
    this.txtRecommend = txtRecommend;
    this.txtTakeCount = txtTakeCount;
    this.txtZhutiCount = txtZhutiCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; addView then attaches only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_library_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryRecommendHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent child; id is updated before each
    // search so it still names that child after the break. Example: with banner_container found
    // but hot_course_container missing, the block exits at the second check and later ids such as
    // txt_zhuti_count are never searched.
    missingId: {
      id = R.id.banner_container;
      CardView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.hot_course_container;
      FlexboxLayout hotCourseContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotCourseContainer == null) {
        break missingId;
      }

      id = R.id.ll_take_box;
      LinearLayout llTakeBox = ViewBindings.findChildViewById(rootView, id);
      if (llTakeBox == null) {
        break missingId;
      }

      id = R.id.ll_user_take_view;
      LinearLayout llUserTakeView = ViewBindings.findChildViewById(rootView, id);
      if (llUserTakeView == null) {
        break missingId;
      }

      id = R.id.ll_zhuti_box;
      LinearLayout llZhutiBox = ViewBindings.findChildViewById(rootView, id);
      if (llZhutiBox == null) {
        break missingId;
      }

      id = R.id.menu_container;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.rl_hot_course;
      RelativeLayout rlHotCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlHotCourse == null) {
        break missingId;
      }

      id = R.id.txt_recommend;
      TextView txtRecommend = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommend == null) {
        break missingId;
      }

      id = R.id.txt_take_count;
      TextView txtTakeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTakeCount == null) {
        break missingId;
      }

      id = R.id.txt_zhuti_count;
      TextView txtZhutiCount = ViewBindings.findChildViewById(rootView, id);
      if (txtZhutiCount == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast then requires a
      // LinearLayout.
      return new FragmentLibraryRecommendHeaderBinding((LinearLayout) rootView, bannerContainer,
          hotCourseContainer, llTakeBox, llUserTakeView, llZhutiBox, menuContainer, rlHotCourse,
          txtRecommend, txtTakeCount, txtZhutiCount);
    }
    // Only the first missing view is reported, so after adding it to the layout the next missing
    // id, if any, appears on the following bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
