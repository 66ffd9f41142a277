/*
 * Wraps the fragment_circle layout, whose root is a LinearLayout, and holds direct references to
 * its add-post image, sliding tab layout and ViewPager. Callers can then reach those views without
 * repeating the lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves each child once and either returns an instance with every field set or throws.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.MySlidingScaleTabLayout;

public final class FragmentCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddPost;

  @NonNull
  public final MySlidingScaleTabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentCircleBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView imgAddPost, @NonNull final MySlidingScaleTabLayout tablayout,
      @NonNull final ViewPager viewpager) {
    this.rootView = rootView;
    this.imgAddPost = imgAddPost;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCircleBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can supply layout parameters, and attach is always
   * passed as false. Attaching is done separately with addView, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentCircleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so when a child is absent the labeled break leaves id
   * naming that child. Lookups run in field order: if both tablayout and viewpager are missing,
   * the message names tablayout. A root that is not a LinearLayout fails the final cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentCircleBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.img_add_post;
      ImageView imgAddPost = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPost == null) {
        break missingId;
      }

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

      return new FragmentCircleBinding((LinearLayout) rootView, imgAddPost, tablayout, viewpager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
