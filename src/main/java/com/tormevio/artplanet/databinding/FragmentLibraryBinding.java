/*
 * Binds the fragment_library layout, a LinearLayout holding a tab strip and a ViewPager. inflate
 * builds the tree and defers to bind. bind looks up each required child by id in a fixed order and
 * either returns a binding holding all of them or fails on the first one absent.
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
import androidx.viewpager.widget.ViewPager;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.MySlidingScaleTabLayout;

/**
 * Holds the tab strip and the pager of R.layout.fragment_library.
 */
public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySlidingScaleTabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull MySlidingScaleTabLayout tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent supplies layout params without the root
    // being added twice; the root is added below only when asked.
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // tablayout is checked before viewpager, so when both are absent only tablayout is reported.
      id = R.id.tablayout;
      MySlidingScaleTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentLibraryBinding((LinearLayout) rootView, tablayout, viewpager);
    }
    // If the pager lacks R.id.viewpager, for example, control ends here and the message carries
    // the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
