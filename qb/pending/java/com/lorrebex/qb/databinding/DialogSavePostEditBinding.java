/*
 * Holds typed references into the dialog_save_post_edit layout: the ConstraintLayout root, one
 * ImageView and three TextViews. inflate creates the view tree and passes its root to bind. bind
 * fetches the four children in a fixed order and only then calls the private constructor, so every
 * public field is set to a found view. Any absent id stops binding with a NullPointerException
 * naming the resource.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class DialogSavePostEditBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which types it as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSavePostClose;

  @NonNull
  public final TextView tvDiscardPost;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvSavePostTips;

  private DialogSavePostEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSavePostClose, @NonNull TextView tvDiscardPost,
      @NonNull TextView tvSaveDraft, @NonNull TextView tvSavePostTips) {
    this.rootView = rootView;
    this.ivSavePostClose = ivSavePostClose;
    this.tvDiscardPost = tvDiscardPost;
    this.tvSaveDraft = tvSaveDraft;
    this.tvSavePostTips = tvSavePostTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the root's layout params are not derived
   * from any container.
   */
  @NonNull
  public static DialogSavePostEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePostEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returning the inflated view rather than the parent depends on this false. Attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_post_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePostEditBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_save_post_close;
      ImageView ivSavePostClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSavePostClose == null) {
        break missingId;
      }

      id = R.id.tv_discard_post;
      TextView tvDiscardPost = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscardPost == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.tv_save_post_tips;
      TextView tvSavePostTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePostTips == null) {
        break missingId;
      }

      return new DialogSavePostEditBinding((ConstraintLayout) rootView, ivSavePostClose,
          tvDiscardPost, tvSaveDraft, tvSavePostTips);
    }
    // getResourceName turns the numeric id into the package:id/name form; for example, it names
    // tv_save_draft when only the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
