/*
 * Gives typed access to the views of the activity_scanner layout. inflate builds the view tree and
 * hands it to bind, which looks up each required child by ID before calling the private
 * constructor. Every instance therefore holds non-null references in final fields that never
 * change afterward. A layout lacking any of the three children yields no binding, because bind
 * throws instead.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrano.zxing.ZXingScannerView;
import com.tormevio.artplanet.R;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView photoBtn;

  @NonNull
  public final ZXingScannerView scannerView;

  private ActivityScannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull ImageView photoBtn, @NonNull ZXingScannerView scannerView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.photoBtn = photoBtn;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so parent only supplies layout parameters here; attaching
    // happens below and only when asked, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so after a break it names the first missing view in
    // the order cancel_btn, photo_btn, scanner_view.
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      ImageView photoBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityScannerBinding((FrameLayout) rootView, cancelBtn, photoBtn, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
