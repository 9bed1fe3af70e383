/*
 * Wraps the layout_input_comment layout, a ConstraintLayout root holding a comment EditText, an
 * action FrameLayout, three images for emoji, post and like, and a bottom line view. inflate
 * builds the tree from the resource and passes the root to bind. bind treats the root itself as
 * clInputComment and then searches for the six children one after another. It builds the holder
 * through the private constructor only if all six exist; otherwise it throws, naming the first
 * missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class LayoutInputCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the same object as rootView, so getRoot and clInputComment return one
   * instance.
   */
  @NonNull
  public final ConstraintLayout clInputComment;

  @NonNull
  public final EditText etCommentInput;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final ImageView ivCommentEmoji;

  @NonNull
  public final ImageView ivCommentPost;

  @NonNull
  public final ImageView ivMomentLike;

  @NonNull
  public final View viewBottomLine;

  private LayoutInputCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputComment, @NonNull EditText etCommentInput,
      @NonNull FrameLayout flAction, @NonNull ImageView ivCommentEmoji,
      @NonNull ImageView ivCommentPost, @NonNull ImageView ivMomentLike,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.clInputComment = clInputComment;
    this.etCommentInput = etCommentInput;
    this.flAction = flAction;
    this.ivCommentEmoji = ivCommentEmoji;
    this.ivCommentPost = ivCommentPost;
    this.ivMomentLike = ivMomentLike;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout parameters from the XML are not applied
    // and the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside the inflater would return parent rather than the ConstraintLayout root that
    // bind expects. Attaching is therefore done below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException before any missing child is reported. No lookup is done for this view,
      // so it cannot take the missing-id path.
      ConstraintLayout clInputComment = (ConstraintLayout) rootView;

      id = R.id.etCommentInput;
      // Children are searched in this order: etCommentInput, fl_action, iv_comment_emoji,
      // iv_comment_post, iv_moment_like, view_bottom_line. The first one not found ends the
      // search.
      EditText etCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (etCommentInput == null) {
        break missingId;
      }

      id = R.id.fl_action;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.iv_comment_emoji;
      ImageView ivCommentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentEmoji == null) {
        break missingId;
      }

      id = R.id.iv_comment_post;
      ImageView ivCommentPost = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPost == null) {
        break missingId;
      }

      id = R.id.iv_moment_like;
      // For example, if the first four children are found but iv_moment_like is not, id holds
      // R.id.iv_moment_like when the break runs, and view_bottom_line is never searched.
      ImageView ivMomentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentLike == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Typed as plain View, so any view class with this id is accepted without a cast failure.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through clInputComment, as the container field,
      // so both fields refer to the same object.
      return new LayoutInputCommentBinding((ConstraintLayout) rootView, clInputComment,
          etCommentInput, flAction, ivCommentEmoji, ivCommentPost, ivMomentLike, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
