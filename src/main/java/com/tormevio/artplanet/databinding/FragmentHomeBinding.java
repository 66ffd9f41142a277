/*
 * Gives typed access to the views of the fragment_home layout, so callers use fields instead of
 * repeated ID lookups. Either inflate method builds the view tree and passes its root to bind.
 * bind finds each required child by ID, wraps the included top bar in a FragmentHomeTopBarBinding,
 * and calls the private constructor only after every lookup has succeeded. The first view not
 * found ends binding with a NullPointerException that names its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVideoClose;

  @NonNull
  public final LinearLayout llHomeBottom;

  /**
   * This holds a nested binding rather than a raw View, so the top bar's children are reached as
   * llTopBar.imgScan and llTopBar.llSearchBar.
   */
  @NonNull
  public final FragmentHomeTopBarBinding llTopBar;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  @NonNull
  public final TextView txtVideoTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVideoClose,
      @NonNull LinearLayout llHomeBottom, @NonNull FragmentHomeTopBarBinding llTopBar,
      @NonNull QuickRecyclerView quickRecyclerView, @NonNull TextView txtVideoTitle) {
    this.rootView = rootView;
    this.imgVideoClose = imgVideoClose;
    this.llHomeBottom = llHomeBottom;
    this.llTopBar = llTopBar;
    this.quickRecyclerView = quickRecyclerView;
    this.txtVideoTitle = txtVideoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // returns the parent instead of the layout's own root, and bind needs that root. parent still
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the missing
    // view. Lookups run in field order, and only the first absence is reported.
    missingId: {
      id = R.id.img_video_close;
      ImageView imgVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoClose == null) {
        break missingId;
      }

      id = R.id.ll_home_bottom;
      LinearLayout llHomeBottom = ViewBindings.findChildViewById(rootView, id);
      if (llHomeBottom == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      View llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }
      // The included view is handed to its own bind, which throws in turn if imgScan or
      // llSearchBar is missing beneath it; the lookups below then never run.
      FragmentHomeTopBarBinding binding_llTopBar = FragmentHomeTopBarBinding.bind(llTopBar);

      id = R.id.quick_recycler_view;
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_video_title;
      TextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHomeBinding((LinearLayout) rootView, imgVideoClose, llHomeBottom,
          binding_llTopBar, quickRecyclerView, txtVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
