/*
 * Gives the invite screen typed access to twenty-five child views of its ConstraintLayout root: a
 * banner, several ConstraintLayout containers, image and text views, two share rows, a toolbar, a
 * rank layout, a rewards layout and a divider view. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor. bind fetches each child by id in a fixed order
 * and stops at the first one that is absent. The result holds only final references, so nothing in
 * it changes after construction.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.features.invite.views.AwardsRankLayout;
import com.lorrebex.qb.features.invite.views.InviteRewardsLayout;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AutoScrollView;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollView banner;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivMainBgPic;

  @NonNull
  public final AwardsRankLayout layoutInviteRank;

  @NonNull
  public final InviteRewardsLayout layoutInviteReward;

  @NonNull
  public final ConstraintLayout llRank;

  @NonNull
  public final ConstraintLayout llReward;

  @NonNull
  public final LinearLayout llShareCopyLink;

  @NonNull
  public final LinearLayout llShareMore;

  @NonNull
  public final CommonToolBar toolbarInvite;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteFriends;

  @NonNull
  public final TextView tvInviteTime;

  @NonNull
  public final TextView tvMyInvitation;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvRecentReward;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * Declared as a plain View, so the lookup accepts any widget class the layout places under
   * view_tab_line.
   */
  @NonNull
  public final View viewTabLine;

  /**
   * Receives views that bind has already checked for null. Many parameters share a type, so
   * swapped arguments would still compile; keep this order and the call at the end of bind in
   * step.
   */
  private ActivityInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollView banner, @NonNull ConstraintLayout clMiddle,
      @NonNull ConstraintLayout clTab, @NonNull ConstraintLayout clTips,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivCopy, @NonNull ImageView ivMainBgPic,
      @NonNull AwardsRankLayout layoutInviteRank,
      @NonNull InviteRewardsLayout layoutInviteReward, @NonNull ConstraintLayout llRank,
      @NonNull ConstraintLayout llReward, @NonNull LinearLayout llShareCopyLink,
      @NonNull LinearLayout llShareMore, @NonNull CommonToolBar toolbarInvite,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvInviteCode,
      @NonNull TextView tvInviteFriends, @NonNull TextView tvInviteTime,
      @NonNull TextView tvMyInvitation, @NonNull TextView tvNum1, @NonNull TextView tvNum2,
      @NonNull TextView tvRecentReward, @NonNull TextView tvTitleTips, @NonNull View viewTabLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.clMiddle = clMiddle;
    this.clTab = clTab;
    this.clTips = clTips;
    this.clTop = clTop;
    this.ivCopy = ivCopy;
    this.ivMainBgPic = ivMainBgPic;
    this.layoutInviteRank = layoutInviteRank;
    this.layoutInviteReward = layoutInviteReward;
    this.llRank = llRank;
    this.llReward = llReward;
    this.llShareCopyLink = llShareCopyLink;
    this.llShareMore = llShareMore;
    this.toolbarInvite = toolbarInvite;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteFriends = tvInviteFriends;
    this.tvInviteTime = tvInviteTime;
    this.tvMyInvitation = tvMyInvitation;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvRecentReward = tvRecentReward;
    this.tvTitleTips = tvTitleTips;
    this.viewTabLine = viewTabLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params here. Attaching happens below through
    // addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      // Because inflation was given parent, the root already carries layout params from it, and
      // addView keeps them.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null, the break leaves
    // id naming that view. The return inside the block skips the throw below, which runs only
    // after a break.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id. The result type is inferred from the variable, so a view of another class under this
      // id fails with ClassCastException rather than returning null.
      AutoScrollView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_middle;
      ConstraintLayout clMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clMiddle == null) {
        break missingId;
      }

      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_main_bg_pic;
      ImageView ivMainBgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBgPic == null) {
        break missingId;
      }

      id = R.id.layout_invite_rank;
      AwardsRankLayout layoutInviteRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteRank == null) {
        break missingId;
      }

      id = R.id.layout_invite_reward;
      InviteRewardsLayout layoutInviteReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteReward == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      ConstraintLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_reward;
      ConstraintLayout llReward = ViewBindings.findChildViewById(rootView, id);
      if (llReward == null) {
        break missingId;
      }

      id = R.id.ll_share_copy_link;
      LinearLayout llShareCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llShareCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_share_more;
      LinearLayout llShareMore = ViewBindings.findChildViewById(rootView, id);
      if (llShareMore == null) {
        break missingId;
      }

      id = R.id.toolbar_invite;
      CommonToolBar toolbarInvite = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInvite == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends;
      TextView tvInviteFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriends == null) {
        break missingId;
      }

      id = R.id.tv_invite_time;
      TextView tvInviteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTime == null) {
        break missingId;
      }

      id = R.id.tv_my_invitation;
      TextView tvMyInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInvitation == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_recent_reward;
      TextView tvRecentReward = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentReward == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.view_tab_line;
      View viewTabLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabLine == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast of rootView still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityInviteBinding((ConstraintLayout) rootView, banner, clMiddle, clTab,
          clTips, clTop, ivCopy, ivMainBgPic, layoutInviteRank, layoutInviteReward, llRank, llReward,
          llShareCopyLink, llShareMore, toolbarInvite, tvDesc1, tvDesc2, tvInviteCode,
          tvInviteFriends, tvInviteTime, tvMyInvitation, tvNum1, tvNum2, tvRecentReward,
          tvTitleTips, viewTabLine);
    }
    // getResourceName gives the full package:type/entry form of the id. For example, a missing
    // tv_invite_code yields a message ending in :id/tv_invite_code after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException is thrown, so a caller cannot tell a missing view from other
    // null errors by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
