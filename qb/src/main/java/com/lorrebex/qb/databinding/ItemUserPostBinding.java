/*
 * Binds the item_user_post layout, rooted at a CardView, to ten typed child views: a
 * ConstraintLayout, five ImageViews and four TextViews. Both inflate overloads funnel into bind,
 * which may also be called on a root inflated elsewhere. bind checks the children one by one in a
 * fixed order and builds the binding only when all are present. Otherwise it throws
 * NullPointerException with the first absent id. Every field is final and public, so holders of
 * the binding read the views directly and never see a partly filled binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

/**
 * Only bind constructs it, after its checks, so a binding object always carries ten non-null
 * children plus the root.
 */
public final class ItemUserPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clMomentBg;

  @NonNull
  public final ImageView ivMomentCommentIcon;

  @NonNull
  public final ImageView ivMomentLikeIcon;

  @NonNull
  public final ImageView ivMomentStartPlay;

  @NonNull
  public final ImageView ivMomentThumbnail;

  @NonNull
  public final ImageView ivVipUnlock;

  @NonNull
  public final TextView tvMomentCommentCount;

  @NonNull
  public final TextView tvMomentLikeCount;

  @NonNull
  public final TextView tvMomentPostTime;

  @NonNull
  public final TextView tvMomentTextContent;

  private ItemUserPostBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clMomentBg,
      @NonNull ImageView ivMomentCommentIcon, @NonNull ImageView ivMomentLikeIcon,
      @NonNull ImageView ivMomentStartPlay, @NonNull ImageView ivMomentThumbnail,
      @NonNull ImageView ivVipUnlock, @NonNull TextView tvMomentCommentCount,
      @NonNull TextView tvMomentLikeCount, @NonNull TextView tvMomentPostTime,
      @NonNull TextView tvMomentTextContent) {
    this.rootView = rootView;
    this.clMomentBg = clMomentBg;
    this.ivMomentCommentIcon = ivMomentCommentIcon;
    this.ivMomentLikeIcon = ivMomentLikeIcon;
    this.ivMomentStartPlay = ivMomentStartPlay;
    this.ivMomentThumbnail = ivMomentThumbnail;
    this.ivVipUnlock = ivVipUnlock;
    this.tvMomentCommentCount = tvMomentCommentCount;
    this.tvMomentLikeCount = tvMomentLikeCount;
    this.tvMomentPostTime = tvMomentPostTime;
    this.tvMomentTextContent = tvMomentTextContent;
  }

  /**
   * Returns the stored root typed as CardView, the same object bind received.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ItemUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPostBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root, not parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_user_post, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views must already be inflated; bind only searches under rootView and creates nothing.
   */
  @NonNull
  public static ItemUserPostBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_moment_bg;
      // clMomentBg is checked first, so a missing cl_moment_bg is reported before any other absent
      // id. A view found under this id that is not a ConstraintLayout throws ClassCastException at
      // this cast.
      ConstraintLayout clMomentBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMomentBg == null) {
        break missingId;
      }

      id = R.id.iv_moment_comment_icon;
      ImageView ivMomentCommentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMomentCommentIcon == null) {
        break missingId;
      }

      id = R.id.iv_moment_like_icon;
      ImageView ivMomentLikeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMomentLikeIcon == null) {
        break missingId;
      }

      id = R.id.iv_moment_start_play;
      ImageView ivMomentStartPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMomentStartPlay == null) {
        break missingId;
      }

      id = R.id.iv_moment_thumbnail;
      ImageView ivMomentThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMomentThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_vip_unlock;
      ImageView ivVipUnlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipUnlock == null) {
        break missingId;
      }

      id = R.id.tv_moment_comment_count;
      TextView tvMomentCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMomentCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_moment_like_count;
      TextView tvMomentLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMomentLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_moment_post_time;
      TextView tvMomentPostTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMomentPostTime == null) {
        break missingId;
      }

      id = R.id.tv_moment_text_content;
      TextView tvMomentTextContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMomentTextContent == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type shows up only after all children were found.
      return new ItemUserPostBinding((CardView) rootView, clMomentBg, ivMomentCommentIcon,
          ivMomentLikeIcon, ivMomentStartPlay, ivMomentThumbnail, ivVipUnlock, tvMomentCommentCount,
          tvMomentLikeCount, tvMomentPostTime, tvMomentTextContent);
    }
    // Uses the resources of rootView to turn the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
