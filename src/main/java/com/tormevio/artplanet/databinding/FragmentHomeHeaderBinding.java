/*
 * Binds the fragment_home_header layout: a FlexboxLayout of hot courses, a nested user section,
 * two LinearLayout rows, a news QuickRecyclerView, a RelativeLayout and five text links. bind
 * checks the twelve child IDs in a fixed order, wrapping the included user layout in its own
 * binding along the way, and builds the binding only once all twelve are found. inflate inflates
 * the layout and hands the root to bind. No state is kept beyond the final view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

public final class FragmentHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout hotCourseContainer;

  /**
   * This is the binding of the included sub-layout, built by FragmentHomeUserLayoutBinding.bind,
   * so its children are reached as fields of include.
   */
  @NonNull
  public final FragmentHomeUserLayoutBinding include;

  @NonNull
  public final LinearLayout llHotCircle;

  @NonNull
  public final LinearLayout llHotNews;

  @NonNull
  public final QuickRecyclerView newsContainer;

  @NonNull
  public final RelativeLayout rlHotCourse;

  @NonNull
  public final TextView txtListMore;

  @NonNull
  public final TextView txtMoreNews;

  @NonNull
  public final TextView txtMoreRecommend;

  @NonNull
  public final TextView txtRecommend;

  @NonNull
  public final TextView txtRefreshRecommend;

  /**
   * The type is only View, so callers that need a subclass method must cast it themselves.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, passing arguments in lookup order. Swapping two of the five same-typed
   * TextView arguments would still compile but would wire the fields to the wrong views.
   */
  private FragmentHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout hotCourseContainer,
      @NonNull FragmentHomeUserLayoutBinding include, @NonNull LinearLayout llHotCircle,
      @NonNull LinearLayout llHotNews, @NonNull QuickRecyclerView newsContainer,
      @NonNull RelativeLayout rlHotCourse, @NonNull TextView txtListMore,
      @NonNull TextView txtMoreNews, @NonNull TextView txtMoreRecommend,
      @NonNull TextView txtRecommend, @NonNull TextView txtRefreshRecommend, @NonNull View view) {
    this.rootView = rootView;
    this.hotCourseContainer = hotCourseContainer;
    this.include = include;
    this.llHotCircle = llHotCircle;
    this.llHotNews = llHotNews;
    this.newsContainer = newsContainer;
    this.rlHotCourse = rlHotCourse;
    this.txtListMore = txtListMore;
    this.txtMoreNews = txtMoreNews;
    this.txtMoreRecommend = txtMoreRecommend;
    this.txtRecommend = txtRecommend;
    this.txtRefreshRecommend = txtRefreshRecommend;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not parent, reaches bind. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so after a break id identifies the single view
    // that was missing, and the later lookups are skipped.
    missingId: {
      id = R.id.hot_course_container;
      FlexboxLayout hotCourseContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotCourseContainer == null) {
        break missingId;
      }

      id = R.id.include;
      // This is looked up as a plain View because checking the included root's type is left to
      // FragmentHomeUserLayoutBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // A failure inside this nested bind throws from there, naming the nested layout's missing
      // ID, before ll_hot_circle and the rest are checked.
      FragmentHomeUserLayoutBinding binding_include = FragmentHomeUserLayoutBinding.bind(include);

      id = R.id.ll_hot_circle;
      LinearLayout llHotCircle = ViewBindings.findChildViewById(rootView, id);
      if (llHotCircle == null) {
        break missingId;
      }

      id = R.id.ll_hot_news;
      LinearLayout llHotNews = ViewBindings.findChildViewById(rootView, id);
      if (llHotNews == null) {
        break missingId;
      }

      id = R.id.news_container;
      QuickRecyclerView newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.rl_hot_course;
      RelativeLayout rlHotCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlHotCourse == null) {
        break missingId;
      }

      id = R.id.txt_list_more;
      TextView txtListMore = ViewBindings.findChildViewById(rootView, id);
      if (txtListMore == null) {
        break missingId;
      }

      id = R.id.txt_more_news;
      TextView txtMoreNews = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreNews == null) {
        break missingId;
      }

      id = R.id.txt_more_recommend;
      TextView txtMoreRecommend = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreRecommend == null) {
        break missingId;
      }

      id = R.id.txt_recommend;
      TextView txtRecommend = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommend == null) {
        break missingId;
      }

      id = R.id.txt_refresh_recommend;
      TextView txtRefreshRecommend = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshRecommend == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last check: if only this view is absent, all eleven lookups above succeeded,
      // and id still points at R.id.view for the message.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentHomeHeaderBinding((LinearLayout) rootView, hotCourseContainer,
          binding_include, llHotCircle, llHotNews, newsContainer, rlHotCourse, txtListMore,
          txtMoreNews, txtMoreRecommend, txtRecommend, txtRefreshRecommend, view);
    }
    // getResourceName gives the full form, for example "com.tormevio.artplanet:id/view", which
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced, so callers of bind and of
    // both inflate methods should expect this type for a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
