/*
 * Wraps the activity_main layout so its BottomNavigationBar and ScrollControlViewPager are reached
 * as typed final fields. inflate produces the layout and hands the root to bind, which requires
 * both views and throws a NullPointerException naming the first one it can't find.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.navigationbar.BottomNavigationBar;
import com.mb.hylibrary.customview.banner.ScrollControlViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationBar navigationBar;

  @NonNull
  public final ScrollControlViewPager viewpager;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationBar navigationBar, @NonNull ScrollControlViewPager viewpager) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches below instead, so the object wraps the
    // layout's root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up navigation_bar before viewpager, so when both are missing the exception names
   * navigation_bar. A found view of another class fails the typed assignment with
   * ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.navigation_bar;
      BottomNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ScrollControlViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, navigationBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
