/*
 * Gives typed access to the activity_library_exchange layout: its LinearLayout root, an EditText,
 * two LinearLayouts, three TextViews and a nested binding for the included banner. Both inflate
 * methods funnel into bind, which resolves each id in turn and constructs the object only when
 * every lookup succeeded. The banner is the one view that is not stored directly; its root view is
 * found first and then handed to CommonTopBarBinding.bind, so callers reach its children through
 * banner.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;

public final class ActivityLibraryExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a second binding object rather than a View, so code reaches the top bar's own views as
   * banner.<field> and not by searching for them again.
   */
  @NonNull
  public final CommonTopBarBinding banner;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final LinearLayout llExchangeAbout;

  @NonNull
  public final LinearLayout llLessonInfo;

  @NonNull
  public final TextView txtAbout;

  @NonNull
  public final TextView txtLessonLength;

  @NonNull
  public final TextView txtPublish;

  /**
   * Only bind calls this, after it has confirmed that each view exists.
   */
  private ActivityLibraryExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTopBarBinding banner, @NonNull EditText editCode,
      @NonNull LinearLayout llExchangeAbout, @NonNull LinearLayout llLessonInfo,
      @NonNull TextView txtAbout, @NonNull TextView txtLessonLength, @NonNull TextView txtPublish) {
    this.rootView = rootView;
    this.banner = banner;
    this.editCode = editCode;
    this.llExchangeAbout = llExchangeAbout;
    this.llLessonInfo = llLessonInfo;
    this.txtAbout = txtAbout;
    this.txtLessonLength = txtLessonLength;
    this.txtPublish = txtPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root and not parent;
    // attaching, when requested, is done by the addView call that follows.
    View root = inflater.inflate(R.layout.activity_library_exchange, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps straight to the throw, skipping the constructor. id still holds the failing
    // lookup, and the order is banner, edit_code, ll_exchange_about and so on.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The banner view is wrapped before the remaining lookups run, so the nested binding is
      // built even if a later id then turns out to be absent.
      CommonTopBarBinding binding_banner = CommonTopBarBinding.bind(banner);

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.ll_exchange_about;
      LinearLayout llExchangeAbout = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeAbout == null) {
        break missingId;
      }

      id = R.id.ll_lesson_info;
      LinearLayout llLessonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLessonInfo == null) {
        break missingId;
      }

      id = R.id.txt_about;
      TextView txtAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAbout == null) {
        break missingId;
      }

      id = R.id.txt_lesson_length;
      TextView txtLessonLength = ViewBindings.findChildViewById(rootView, id);
      if (txtLessonLength == null) {
        break missingId;
      }

      id = R.id.txt_publish;
      TextView txtPublish = ViewBindings.findChildViewById(rootView, id);
      if (txtPublish == null) {
        break missingId;
      }

      // The cast is unchecked until runtime, so a layout whose root is not a LinearLayout fails
      // here even after every child was found.
      return new ActivityLibraryExchangeBinding((LinearLayout) rootView, binding_banner, editCode,
          llExchangeAbout, llLessonInfo, txtAbout, txtLessonLength, txtPublish);
    }
    // Converts the int id stored by the last lookup into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
