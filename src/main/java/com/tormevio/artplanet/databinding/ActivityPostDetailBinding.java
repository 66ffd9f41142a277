/*
 * Binds the post detail screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_post_detail and passes its root to bind, which looks up fourteen child views
 * by id in a fixed order. If an id is absent, bind stops at the first missing one and throws a
 * NullPointerException naming that id's resource, so a returned binding never holds a null view.
 * The included top bar gets its own binding through CommonTopBarBinding. The root must be a
 * RelativeLayout or the final cast fails.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

/**
 * Holds one reference per view of a single inflated tree. The fields are final, so inflating the
 * layout again needs a new binding.
 */
public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View commentEmptyArea;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final FrameLayout flComment;

  /**
   * This is not a view but the binding of the included top bar. bind builds it from the view found
   * under R.id.include.
   */
  @NonNull
  public final CommonTopBarBinding include;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView llComment;

  @NonNull
  public final LinearLayout llInfoBar;

  @NonNull
  public final ImageView llLike;

  @NonNull
  public final ImageView llShare;

  @NonNull
  public final QuickRecyclerView quickRecyclerView;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView txtCancelComment;

  @NonNull
  public final TextView txtSubmitComment;

  /**
   * The constructor is private, so instances come only from bind, which passes views already
   * checked to be non-null.
   */
  private ActivityPostDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View commentEmptyArea, @NonNull LinearLayout commentLl,
      @NonNull EditText editComment, @NonNull FrameLayout flComment,
      @NonNull CommonTopBarBinding include, @NonNull View line, @NonNull ImageView llComment,
      @NonNull LinearLayout llInfoBar, @NonNull ImageView llLike, @NonNull ImageView llShare,
      @NonNull QuickRecyclerView quickRecyclerView, @NonNull RelativeLayout rlComment,
      @NonNull TextView txtCancelComment, @NonNull TextView txtSubmitComment) {
    this.rootView = rootView;
    this.commentEmptyArea = commentEmptyArea;
    this.commentLl = commentLl;
    this.editComment = editComment;
    this.flComment = flComment;
    this.include = include;
    this.line = line;
    this.llComment = llComment;
    this.llInfoBar = llInfoBar;
    this.llLike = llLike;
    this.llShare = llShare;
    this.quickRecyclerView = quickRecyclerView;
    this.rlComment = rlComment;
    this.txtCancelComment = txtCancelComment;
    this.txtSubmitComment = txtSubmitComment;
  }

  /**
   * Returns the same RelativeLayout object that bind received, cast to its concrete type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can create matching layout params for the
    // root. Attaching is left to the next step, which adds the root itself.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to report its resource name.
    int id;
    // The labeled block is left by break at the first null lookup, and id still holds that view's
    // id for the code after the block. For example, if edit_comment is absent, the block exits
    // with id = R.id.edit_comment and the two views already found are dropped.
    missingId: {
      id = R.id.comment_empty_area;
      View commentEmptyArea = ViewBindings.findChildViewById(rootView, id);
      if (commentEmptyArea == null) {
        break missingId;
      }

      id = R.id.commentLl;
      LinearLayout commentLl = ViewBindings.findChildViewById(rootView, id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      EditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The top bar is bound right after its view is found. Its own children are therefore checked
      // before line and every later id.
      CommonTopBarBinding binding_include = CommonTopBarBinding.bind(include);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      ImageView llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_info_bar;
      LinearLayout llInfoBar = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBar == null) {
        break missingId;
      }

      id = R.id.ll_like;
      ImageView llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_share;
      ImageView llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.quick_recycler_view;
      QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.txt_cancel_comment;
      TextView txtCancelComment = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelComment == null) {
        break missingId;
      }

      id = R.id.txt_submit_comment;
      TextView txtSubmitComment = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmitComment == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast requires a RelativeLayout
      // root; any other root type throws ClassCastException instead of the missing-id error.
      return new ActivityPostDetailBinding((RelativeLayout) rootView, commentEmptyArea, commentLl,
          editComment, flComment, binding_include, line, llComment, llInfoBar, llLike, llShare,
          quickRecyclerView, rlComment, txtCancelComment, txtSubmitComment);
    }
    // This runs only after a break. getResourceName returns a name of the form package:id/name,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
