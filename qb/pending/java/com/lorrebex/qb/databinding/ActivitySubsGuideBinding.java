/*
 * Ties the views of the activity_subs_guide layout to typed final fields under a RelativeLayout
 * root. inflate inflates the layout and passes its root to bind. bind finds nine required children
 * in order and builds the binding. If any child is absent it throws a NullPointerException naming
 * that id instead of returning a partial binding.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ActivitySubsGuideBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubs;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all nine child views found non-null.
   */
  private ActivitySubsGuideBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTime,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull LinearLayout layoutBottom,
      @NonNull TextView tvPrice, @NonNull TextView tvPrivacy, @NonNull TextView tvSubs,
      @NonNull TextView tvTimeLeft, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTime = flTime;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.layoutBottom = layoutBottom;
    this.tvPrice = tvPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvSubs = tvSubs;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below does any attaching, after the parent has
    // supplied layout parameters.
    View root = inflater.inflate(R.layout.activity_subs_guide, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivitySubsGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fl_time;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment, because the generic result is cast to the local's type.
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_subs;
      TextView tvSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvSubs == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed, so the throw below is skipped.
      return new ActivitySubsGuideBinding((RelativeLayout) rootView, flTime, ivClose, ivImage,
          layoutBottom, tvPrice, tvPrivacy, tvSubs, tvTimeLeft, tvTitle);
    }
    // id holds the failed lookup; a missing tv_time_left, for instance, is reported by its full
    // resource name ending in id/tv_time_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
