/*
 * Wraps the fragment_home_news_list_item layout, binding a logo ImageView and a name TextView
 * under a FrameLayout root. inflate passes the inflated root to bind, which finds both children or
 * throws a NullPointerException naming the missing one.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;

public final class FragmentHomeNewsListItemBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, unlike the LinearLayout roots of the other bindings, so
   * getRoot returns FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtName;

  private FragmentHomeNewsListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgLogo, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while the row's own root is
    // still what bind receives.
    View root = inflater.inflate(R.layout.fragment_home_news_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // FrameLayout.
      return new FragmentHomeNewsListItemBinding((FrameLayout) rootView, imgLogo, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
