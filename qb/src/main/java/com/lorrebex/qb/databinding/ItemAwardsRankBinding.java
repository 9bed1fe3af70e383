/*
 * Holds typed references to the item_awards_rank layout: three ImageViews, an AvatarView and four
 * TextViews. The ConstraintLayout root is exposed twice, through getRoot and as the public field
 * root. inflate builds the tree and passes it to bind, which finds each child by id and returns
 * the binding or throws naming the first missing id.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

public final class ItemAwardsRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final AvatarView civAvatar;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivRewardType;

  /**
   * Same object as rootView, exposed as a public field; bind fills both from the root view it is
   * given.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReward;

  private ItemAwardsRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarBg,
      @NonNull AvatarView civAvatar, @NonNull ImageView ivCrown, @NonNull ImageView ivRewardType,
      @NonNull ConstraintLayout root, @NonNull TextView tvGet, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.avatarBg = avatarBg;
    this.civAvatar = civAvatar;
    this.ivCrown = ivCrown;
    this.ivRewardType = ivRewardType;
    this.root = root;
    this.tvGet = tvGet;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwardsRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params, so the caller attaches the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwardsRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params here. Attaching is done by
    // addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_awards_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwardsRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so the break leaves the failing id behind. Lookups run
      // avatar_bg, civ_avatar, iv_crown, iv_reward_type, then the four text views, and the first
      // absent one in that order is reported.
      id = R.id.avatar_bg;
      ImageView avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      AvatarView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_reward_type;
      ImageView ivRewardType = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardType == null) {
        break missingId;
      }

      // This cast runs midway through the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before tv_get and the later views are even checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new ItemAwardsRankBinding((ConstraintLayout) rootView, avatarBg, civAvatar, ivCrown,
          ivRewardType, root, tvGet, tvName, tvNum, tvReward);
    }
    // Converts the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
