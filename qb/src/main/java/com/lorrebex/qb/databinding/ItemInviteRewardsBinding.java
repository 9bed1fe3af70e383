/*
 * Keeps typed references to the item_invite_rewards layout: a ConstraintLayout root with five
 * required children, one ImageView and four TextViews. The inflate overloads produce the view tree
 * and delegate to bind. bind searches the children by id, fails on the first one absent and
 * otherwise builds the binding through the private constructor. Nothing is cached between calls,
 * so each inflate or bind returns a new object.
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

public final class ItemInviteRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRewardType;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardFrom;

  private ItemInviteRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRewardType, @NonNull TextView tvAdd, @NonNull TextView tvDate,
      @NonNull TextView tvReward, @NonNull TextView tvRewardFrom) {
    this.rootView = rootView;
    this.ivRewardType = ivRewardType;
    this.tvAdd = tvAdd;
    this.tvDate = tvDate;
    this.tvReward = tvReward;
    this.tvRewardFrom = tvRewardFrom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    // That root is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_invite_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteRewardsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Example: a layout lacking only tv_date passes the first two lookups, sets id to R.id.tv_date
    // and breaks out. The exception then names tv_date, and tv_reward and tv_reward_from are not
    // checked.
    missingId: {
      id = R.id.iv_reward_type;
      ImageView ivRewardType = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardType == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_from;
      TextView tvRewardFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardFrom == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when all five children exist.
      return new ItemInviteRewardsBinding((ConstraintLayout) rootView, ivRewardType, tvAdd, tvDate,
          tvReward, tvRewardFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
