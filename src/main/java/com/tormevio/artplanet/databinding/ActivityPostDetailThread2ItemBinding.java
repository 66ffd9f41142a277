/*
 * Binds a thread item with a title and two video player views from
 * R.layout.activity_post_detail_thread_2_item. inflate builds the tree and bind finds itemTitle,
 * videoRl, videoplayer and videoplayerLand by id, in order. The first absent id ends the lookup
 * and is reported by resource name in a NullPointerException. Both player views must exist in the
 * layout for bind to succeed, so a layout holding only one of them fails in bind.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.ui.display.tiktok.JzvdStdVideoItem;
import com.tormevio.artplanet.ui.display.tiktok.JzvdStdVideoLandItem;

public final class ActivityPostDetailThread2ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final FrameLayout videoRl;

  /**
   * findChildViewById is generic and its result is cast on assignment. A view of another class
   * under R.id.videoplayer therefore throws ClassCastException.
   */
  @NonNull
  public final JzvdStdVideoItem videoplayer;

  /**
   * This holds the same typed lookup as videoplayer, but for R.id.videoplayer_land and the
   * JzvdStdVideoLandItem class.
   */
  @NonNull
  public final JzvdStdVideoLandItem videoplayerLand;

  /**
   * This constructor is reached only from bind, after all four views were found.
   */
  private ActivityPostDetailThread2ItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTitle, @NonNull FrameLayout videoRl, @NonNull JzvdStdVideoItem videoplayer,
      @NonNull JzvdStdVideoLandItem videoplayerLand) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.videoRl = videoRl;
    this.videoplayer = videoplayer;
    this.videoplayerLand = videoplayerLand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailThread2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailThread2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_post_detail_thread_2_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailThread2ItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // If videoplayer_land is missing, the block exits with id = R.id.videoplayer_land and the
    // three views already found are dropped.
    missingId: {
      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.videoRl;
      FrameLayout videoRl = ViewBindings.findChildViewById(rootView, id);
      if (videoRl == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      JzvdStdVideoItem videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      id = R.id.videoplayer_land;
      JzvdStdVideoLandItem videoplayerLand = ViewBindings.findChildViewById(rootView, id);
      if (videoplayerLand == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityPostDetailThread2ItemBinding((LinearLayout) rootView, itemTitle, videoRl,
          videoplayer, videoplayerLand);
    }
    // This is reached only through a break, and the message names the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
