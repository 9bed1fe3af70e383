/*
 * Wraps the fragment_me layout, whose root is a CustomScrollView, and exposes twenty-five required
 * child views as final fields, from the avatar and card containers to the count texts and a plain
 * View. Both inflate overloads build the hierarchy and pass it to bind. bind looks every view up
 * by id and constructs the binding only when all are found; otherwise it throws with the name of
 * the first missing id. In one place the lookup order in bind differs from the constructor's
 * parameter order, so the id that gets reported depends on bind's order, not on the field list.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnotro.common.widget.CircleImageView;
import com.obnotro.vc.func.me.CustomScrollView;
import com.video.andr.R;

/**
 * Binds the "me" tab: profile header, gem, fans, VIP, task, invite and agency cards and the
 * story strip, inside a CustomScrollView root.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The scroll container at the top of the layout; it is the cast view passed to bind and what
   * getRoot returns.
   */
  @NonNull
  public final CustomScrollView rootView;

  /**
   * bind needs the view under civ_avatar to be a CircleImageView, or the assignment there throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout clAgency;

  @NonNull
  public final ConstraintLayout clFans;

  /**
   * clGemsFemale and clGemsMale each come with their own count text, tvGemsFemaleCount and
   * tvGemsMaleCount. All four are required by bind, so the layout must contain both sets.
   */
  @NonNull
  public final ConstraintLayout clGemsFemale;

  @NonNull
  public final ConstraintLayout clGemsMale;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ConstraintLayout clVipPrivilege;

  @NonNull
  public final ImageView ivAuthState;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final ImageView ivAvatarVip;

  @NonNull
  public final LinearLayout llStory;

  /**
   * llStory, llStoryEmpty and rvStory are all required by bind at the same time.
   */
  @NonNull
  public final LinearLayout llStoryEmpty;

  @NonNull
  public final RecyclerView rvStory;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvGemsFemaleCount;

  @NonNull
  public final TextView tvGemsMaleCount;

  @NonNull
  public final TextView tvGemsTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInviteDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVipPrivilege;

  /**
   * Typed as plain View, so any view class under view_task_red_point passes the lookup.
   */
  @NonNull
  public final View viewTaskRedPoint;

  /**
   * Parameter order puts ivAuthState before tvSetting, while bind finds tv_setting first; the
   * return statement in bind passes them in this constructor order. With twenty-five positional
   * arguments, many of the same type, a reorder here or there compiles yet binds the wrong views.
   */
  public FragmentMeBinding(@NonNull CustomScrollView rootView,
      @NonNull CircleImageView civAvatar,
      @NonNull ConstraintLayout clAgency,
      @NonNull ConstraintLayout clFans,
      @NonNull ConstraintLayout clGemsFemale,
      @NonNull ConstraintLayout clGemsMale,
      @NonNull ConstraintLayout clInvite,
      @NonNull ConstraintLayout clTask,
      @NonNull ConstraintLayout clVip,
      @NonNull ConstraintLayout clVipPrivilege,
      @NonNull ImageView ivAuthState, @NonNull TextView tvSetting,
      @NonNull ImageView ivAvatarVip,
      @NonNull LinearLayout llStory,
      @NonNull LinearLayout llStoryEmpty,
      @NonNull RecyclerView rvStory,
      @NonNull TextView tvBalance,
      @NonNull TextView tvFansCount,
      @NonNull TextView tvGemsFemaleCount,
      @NonNull TextView tvGemsMaleCount,
      @NonNull TextView tvGemsTitle,
      @NonNull TextView tvId,
      @NonNull TextView tvInviteDesc,
      @NonNull TextView tvNickname,
      @NonNull TextView tvVipPrivilege,
      @NonNull View viewTaskRedPoint) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.clAgency = clAgency;
    this.clFans = clFans;
    this.clGemsFemale = clGemsFemale;
    this.clGemsMale = clGemsMale;
    this.clInvite = clInvite;
    this.clTask = clTask;
    this.clVip = clVip;
    this.clVipPrivilege = clVipPrivilege;
    this.ivAuthState = ivAuthState;
    this.tvSetting = tvSetting;
    this.ivAvatarVip = ivAvatarVip;
    this.llStory = llStory;
    this.llStoryEmpty = llStoryEmpty;
    this.rvStory = rvStory;
    this.tvBalance = tvBalance;
    this.tvFansCount = tvFansCount;
    this.tvGemsFemaleCount = tvGemsFemaleCount;
    this.tvGemsMaleCount = tvGemsMaleCount;
    this.tvGemsTitle = tvGemsTitle;
    this.tvId = tvId;
    this.tvInviteDesc = tvInviteDesc;
    this.tvNickname = tvNickname;
    this.tvVipPrivilege = tvVipPrivilege;
    this.viewTaskRedPoint = viewTaskRedPoint;
  }

  /**
   * Narrows the return type to CustomScrollView so callers can use its own methods without
   * casting.
   */
  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not applied as layout params
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build matching layout params while the
    // return value stays the layout root. Attaching happens next and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Remembers the id currently being looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks to the throw after the block. For example, if only cl_vip is
    // missing, the seven lookups before it succeed, id is R.id.cl_vip, and the message ends in
    // id/cl_vip.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }
      id = R.id.cl_agency;
      ConstraintLayout clAgency = ViewBindings.findChildViewById(rootView, id);
      if (clAgency == null) {
        break missingId;
      }
      id = R.id.cl_fans;
      ConstraintLayout clFans = ViewBindings.findChildViewById(rootView, id);
      if (clFans == null) {
        break missingId;
      }
      id = R.id.cl_gems_female;
      ConstraintLayout clGemsFemale = ViewBindings.findChildViewById(rootView, id);
      if (clGemsFemale == null) {
        break missingId;
      }
      id = R.id.cl_gems_male;
      ConstraintLayout clGemsMale = ViewBindings.findChildViewById(rootView, id);
      if (clGemsMale == null) {
        break missingId;
      }
      id = R.id.cl_invite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }
      id = R.id.cl_task;
      ConstraintLayout clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }
      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }
      id = R.id.cl_vip_privilege;
      ConstraintLayout clVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (clVipPrivilege == null) {
        break missingId;
      }
      // tv_setting is looked up before iv_auth_state, the reverse of the constructor order; if
      // both are absent, the error names tv_setting.
      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }
      id = R.id.iv_auth_state;
      ImageView ivAuthState = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthState == null) {
        break missingId;
      }
      id = R.id.iv_avatar_vip;
      ImageView ivAvatarVip = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarVip == null) {
        break missingId;
      }
      id = R.id.ll_story;
      LinearLayout llStory = ViewBindings.findChildViewById(rootView, id);
      if (llStory == null) {
        break missingId;
      }
      id = R.id.ll_story_empty;
      LinearLayout llStoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llStoryEmpty == null) {
        break missingId;
      }
      id = R.id.rv_story;
      RecyclerView rvStory = ViewBindings.findChildViewById(rootView, id);
      if (rvStory == null) {
        break missingId;
      }
      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }
      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }
      id = R.id.tv_gems_female_count;
      TextView tvGemsFemaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGemsFemaleCount == null) {
        break missingId;
      }
      id = R.id.tv_gems_male_count;
      TextView tvGemsMaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGemsMaleCount == null) {
        break missingId;
      }
      id = R.id.tv_gems_title;
      TextView tvGemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGemsTitle == null) {
        break missingId;
      }
      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }
      id = R.id.tv_invite_desc;
      TextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tv_vip_privilege;
      TextView tvVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrivilege == null) {
        break missingId;
      }
      id = R.id.view_task_red_point;
      View viewTaskRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskRedPoint == null) {
        break missingId;
      }
      // The cast requires the layout root to be a CustomScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentMeBinding((CustomScrollView) rootView, civAvatar, clAgency, clFans, clGemsFemale, clGemsMale, clInvite, clTask, clVip, clVipPrivilege, ivAuthState, tvSetting, ivAvatarVip, llStory, llStoryEmpty, rvStory, tvBalance, tvFansCount, tvGemsFemaleCount, tvGemsMaleCount, tvGemsTitle, tvId, tvInviteDesc, tvNickname, tvVipPrivilege, viewTaskRedPoint);
    }
    // Resolves the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying that name, never as a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
