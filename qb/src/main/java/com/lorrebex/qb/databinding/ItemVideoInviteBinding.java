/*
 * Binds the item_video_invite layout, rooted at a ConstraintLayout, to eleven typed child views:
 * an AvatarView, six ImageViews, a RelativeLayout and three TextViews. Callers get a binding
 * either from inflate, which creates the layout and then calls bind, or from bind on a root
 * inflated elsewhere. bind looks each child up by id in a fixed order and builds the binding only
 * after all eleven are found. The first absent id stops the search and is reported in a
 * NullPointerException. The fields are final, so one binding keeps the same view references for as
 * long as it lives.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

/**
 * The private constructor makes bind the only way to obtain an instance.
 */
public final class ItemVideoInviteBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarVideoInvite;

  @NonNull
  public final ImageView ivGenderVideoInvite;

  @NonNull
  public final ImageView ivLevelVideoInvite;

  @NonNull
  public final ImageView ivVerifyVideoInvite;

  @NonNull
  public final ImageView ivVideoInviteChecked;

  @NonNull
  public final ImageView ivVideoInviteOnlineIcon;

  @NonNull
  public final ImageView ivVipVideoInvite;

  @NonNull
  public final RelativeLayout rlVideoInviteOnline;

  @NonNull
  public final TextView tvAgeVideoInvite;

  @NonNull
  public final TextView tvNicknameVideoInvite;

  @NonNull
  public final TextView tvVideoInviteOfflineTime;

  /**
   * Argument order must match the call in bind. Several parameters share the type ImageView or
   * TextView, so a swap would compile but wire the wrong views.
   */
  private ItemVideoInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarVideoInvite, @NonNull ImageView ivGenderVideoInvite,
      @NonNull ImageView ivLevelVideoInvite, @NonNull ImageView ivVerifyVideoInvite,
      @NonNull ImageView ivVideoInviteChecked, @NonNull ImageView ivVideoInviteOnlineIcon,
      @NonNull ImageView ivVipVideoInvite, @NonNull RelativeLayout rlVideoInviteOnline,
      @NonNull TextView tvAgeVideoInvite, @NonNull TextView tvNicknameVideoInvite,
      @NonNull TextView tvVideoInviteOfflineTime) {
    this.rootView = rootView;
    this.avatarVideoInvite = avatarVideoInvite;
    this.ivGenderVideoInvite = ivGenderVideoInvite;
    this.ivLevelVideoInvite = ivLevelVideoInvite;
    this.ivVerifyVideoInvite = ivVerifyVideoInvite;
    this.ivVideoInviteChecked = ivVideoInviteChecked;
    this.ivVideoInviteOnlineIcon = ivVideoInviteOnlineIcon;
    this.ivVipVideoInvite = ivVipVideoInvite;
    this.rlVideoInviteOnline = rlVideoInviteOnline;
    this.tvAgeVideoInvite = tvAgeVideoInvite;
    this.tvNicknameVideoInvite = tvNicknameVideoInvite;
    this.tvVideoInviteOfflineTime = tvVideoInviteOfflineTime;
  }

  /**
   * Narrows the ViewBinding root type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null as parent means no parent LayoutParams are generated for the root and nothing is
   * attached.
   */
  @NonNull
  public static ItemVideoInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInviteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false because LayoutInflater.inflate returns the parent instead of the inflated
    // root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.item_video_invite, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups are scoped to the views under rootView through ViewBindings.findChildViewById.
   */
  @NonNull
  public static ItemVideoInviteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_video_invite;
      // avatar_video_invite is checked first, so if it is missing, no later missing id is
      // reported. Each cast in this block throws ClassCastException if a view with that id has a
      // different class.
      AvatarView avatarVideoInvite = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarVideoInvite == null) {
        break missingId;
      }

      id = R.id.iv_gender_video_invite;
      ImageView ivGenderVideoInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGenderVideoInvite == null) {
        break missingId;
      }

      id = R.id.iv_level_video_invite;
      ImageView ivLevelVideoInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelVideoInvite == null) {
        break missingId;
      }

      id = R.id.iv_verify_video_invite;
      ImageView ivVerifyVideoInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyVideoInvite == null) {
        break missingId;
      }

      id = R.id.iv_video_invite_checked;
      ImageView ivVideoInviteChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoInviteChecked == null) {
        break missingId;
      }

      id = R.id.iv_video_invite_online_icon;
      ImageView ivVideoInviteOnlineIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoInviteOnlineIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_video_invite;
      ImageView ivVipVideoInvite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipVideoInvite == null) {
        break missingId;
      }

      id = R.id.rl_video_invite_online;
      // A view with id rl_video_invite_online must be a RelativeLayout, or this cast fails.
      RelativeLayout rlVideoInviteOnline = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlVideoInviteOnline == null) {
        break missingId;
      }

      id = R.id.tv_age_video_invite;
      TextView tvAgeVideoInvite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgeVideoInvite == null) {
        break missingId;
      }

      id = R.id.tv_nickname_video_invite;
      TextView tvNicknameVideoInvite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameVideoInvite == null) {
        break missingId;
      }

      id = R.id.tv_video_invite_offline_time;
      TextView tvVideoInviteOfflineTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInviteOfflineTime == null) {
        break missingId;
      }

      // The root cast happens last: a root other than a ConstraintLayout throws ClassCastException
      // even though all children were found.
      return new ItemVideoInviteBinding((ConstraintLayout) rootView, avatarVideoInvite,
          ivGenderVideoInvite, ivLevelVideoInvite, ivVerifyVideoInvite, ivVideoInviteChecked,
          ivVideoInviteOnlineIcon, ivVipVideoInvite, rlVideoInviteOnline, tvAgeVideoInvite,
          tvNicknameVideoInvite, tvVideoInviteOfflineTime);
    }
    // id names the lookup that failed, because every step assigns id before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
