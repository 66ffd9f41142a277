/*
 * Wraps the fragment_home_top_bar layout, exposing a scan ImageView and a search-bar LinearLayout.
 * Besides standalone inflation, FragmentHomeBinding.bind calls bind here on its included
 * ll_top_bar view. A missing child in that include therefore surfaces as this class's
 * NullPointerException.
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

import com.tormevio.artplanet.R;

public final class FragmentHomeTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final LinearLayout llSearchBar;

  private FragmentHomeTopBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgScan,
      @NonNull LinearLayout llSearchBar) {
    this.rootView = rootView;
    this.imgScan = imgScan;
    this.llSearchBar = llSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView may be the root of an included layout rather than something inflated here. It must
   * still be a LinearLayout because of the cast below.
   */
  @NonNull
  public static FragmentHomeTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      return new FragmentHomeTopBarBinding((LinearLayout) rootView, imgScan, llSearchBar);
    }
    // This is reached only after a break. id names the missing child: img_scan if both are absent,
    // since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
