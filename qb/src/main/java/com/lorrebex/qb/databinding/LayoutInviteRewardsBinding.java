/*
 * Holds the invite-rewards layout: a ConstraintLayout root with nine required children, among them
 * a RecyclerView, a SmartRefreshLayout from the project's tools library and a plain View. inflate
 * creates the tree and hands its root to bind. bind finds each child by ID in the same order the
 * fields are declared and throws on the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.qb.R;

@SuppressWarnings("ALL")
public final class LayoutInviteRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRewardType;

  /**
   * A ConstraintLayout like the root, but a separate child found by ID, not the root itself.
   */
  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final SmartRefreshLayout srlInviteRewards;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View: bind applies no cast, so any widget type under VIEW_LINE is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so every instance comes from bind with all nine children already resolved; the
   * parameter order must match the final call in bind.
   */
  private LayoutInviteRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRewardType, @NonNull ConstraintLayout llTop,
      @NonNull RecyclerView rvReward, @NonNull SmartRefreshLayout srlInviteRewards,
      @NonNull TextView tvEmpty, @NonNull TextView tvFriends, @NonNull TextView tvReward,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRewardType = ivRewardType;
    this.llTop = llTop;
    this.rvReward = rvReward;
    this.srlInviteRewards = srlInviteRewards;
    this.tvEmpty = tvEmpty;
    this.tvFriends = tvFriends;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root for bind. The parent,
    // which must be non-null when attachToParent is true, is attached manually afterwards.
    View root = inflater.inflate(R.layout.LAYOUT_INVITE_REWARDS, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteRewardsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out of the labeled block leaves the first
    // missing ID for the message. Example: if RV_REWARD is absent, IV_REWARD_TYPE and LL_TOP
    // resolve, the third lookup breaks, and the message names RV_REWARD's entry;
    // SRL_INVITE_REWARDS and later IDs are not checked.
    missingId: {
      id = R.id.IV_REWARD_TYPE;
      ImageView ivRewardType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRewardType == null) {
        break missingId;
      }

      id = R.id.LL_TOP;
      ConstraintLayout llTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.RV_REWARD;
      RecyclerView rvReward = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.SRL_INVITE_REWARDS;
      // The cast throws ClassCastException if the view under this ID is some other class, which
      // differs from the missing-view path.
      SmartRefreshLayout srlInviteRewards =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlInviteRewards == null) {
        break missingId;
      }

      id = R.id.TV_EMPTY;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.TV_FRIENDS;
      TextView tvFriends = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.TV_REWARD;
      TextView tvReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.TV_TITLE;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.VIEW_LINE;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a lookup, so the layout's top element must be
      // that type.
      return new LayoutInviteRewardsBinding((ConstraintLayout) rootView, ivRewardType, llTop,
          rvReward, srlInviteRewards, tvEmpty, tvFriends, tvReward, tvTitle, viewLine);
    }
    // The numeric ID is converted to its package:type/entry resource name so the thrown message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
