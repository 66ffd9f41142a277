/*
 * Turns the common_top_bar tree into typed fields for the save text, the Toolbar and the main
 * title. inflate builds the tree and hands it to bind. bind looks up save, toolbar and
 * txt_main_title below the given root, in that order, and throws on the first one missing. bind
 * works on any root view that holds these ids beneath it.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;

/**
 * Binding for the common_top_bar layout, which screens include as their top bar. The Toolbar sits
 * below the root, so an include id that replaces the root id keeps R.id.toolbar.
 */
public final class CommonTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view at R.id.save must be a TextView or a subclass.
   */
  @NonNull
  public final TextView save;

  /**
   * This is the androidx Toolbar, not android.widget.Toolbar. The XML view must be the androidx
   * class, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMainTitle;

  private CommonTopBarBinding(@NonNull LinearLayout rootView, @NonNull TextView save,
      @NonNull Toolbar toolbar, @NonNull TextView txtMainTitle) {
    this.rootView = rootView;
    this.save = save;
    this.toolbar = toolbar;
    this.txtMainTitle = txtMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation. A true value with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.common_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTopBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_main_title;
      TextView txtMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMainTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommonTopBarBinding((LinearLayout) rootView, save, toolbar, txtMainTitle);
    }
    // Example: if txt_main_title is absent but save and toolbar are present, both earlier lookups
    // succeed and the message names txt_main_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
