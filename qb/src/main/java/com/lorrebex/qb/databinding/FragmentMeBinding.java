/*
 * Gives typed access to the views of the fragment_me layout, looked up once instead of by repeated
 * id searches. inflate builds the view tree and optionally adds it to a parent, then passes the
 * root to bind. bind resolves each child id in a fixed order, keeping the current id so a failure
 * can be reported by name. Only when every lookup succeeds does it call the private constructor,
 * so a returned binding never holds a null view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.MeItemView;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed only through getRoot. It is the view passed to bind,
   * not a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMyGems;

  @NonNull
  public final FrameLayout flBalance;

  @NonNull
  public final FrameLayout flFirstTopUp;

  /**
   * Each item field is a MeItemView child found by its own id. The binding only stores references,
   * so any click or label setup must be done by the caller.
   */
  @NonNull
  public final MeItemView itemChatSettings;

  @NonNull
  public final MeItemView itemCustomService;

  @NonNull
  public final MeItemView itemHelp;

  @NonNull
  public final MeItemView itemInvite;

  @NonNull
  public final MeItemView itemLevel;

  @NonNull
  public final MeItemView itemMyAgency;

  @NonNull
  public final MeItemView itemMyBag;

  @NonNull
  public final MeItemView itemMyPost;

  @NonNull
  public final MeItemView itemMyWeeklyTask;

  @NonNull
  public final MeItemView itemPointGuide;

  @NonNull
  public final MeItemView itemPointStore;

  @NonNull
  public final MeItemView itemSettings;

  @NonNull
  public final MeItemView itemTask;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVip;

  /**
   * The field is typed ConstraintLayout, so the view with id ll_info must really be one. Otherwise
   * the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llInfo;

  /**
   * This is a child found by id, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMyGems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so bind is the only way to get an instance. Every argument has already been
   * null-checked there.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyGems, @NonNull FrameLayout flBalance,
      @NonNull FrameLayout flFirstTopUp, @NonNull MeItemView itemChatSettings,
      @NonNull MeItemView itemCustomService, @NonNull MeItemView itemHelp,
      @NonNull MeItemView itemInvite, @NonNull MeItemView itemLevel,
      @NonNull MeItemView itemMyAgency, @NonNull MeItemView itemMyBag,
      @NonNull MeItemView itemMyPost, @NonNull MeItemView itemMyWeeklyTask,
      @NonNull MeItemView itemPointGuide, @NonNull MeItemView itemPointStore,
      @NonNull MeItemView itemSettings, @NonNull MeItemView itemTask,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivVerify,
      @NonNull ImageView ivVip, @NonNull ConstraintLayout llInfo, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llVip, @NonNull TextView tvAge, @NonNull TextView tvEdit,
      @NonNull TextView tvId, @NonNull TextView tvMyGems, @NonNull TextView tvName,
      @NonNull TextView tvVerify, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.clMyGems = clMyGems;
    this.flBalance = flBalance;
    this.flFirstTopUp = flFirstTopUp;
    this.itemChatSettings = itemChatSettings;
    this.itemCustomService = itemCustomService;
    this.itemHelp = itemHelp;
    this.itemInvite = itemInvite;
    this.itemLevel = itemLevel;
    this.itemMyAgency = itemMyAgency;
    this.itemMyBag = itemMyBag;
    this.itemMyPost = itemMyPost;
    this.itemMyWeeklyTask = itemMyWeeklyTask;
    this.itemPointGuide = itemPointGuide;
    this.itemPointStore = itemPointStore;
    this.itemSettings = itemSettings;
    this.itemTask = itemTask;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVerify = ivVerify;
    this.ivVip = ivVip;
    this.llInfo = llInfo;
    this.llRoot = llRoot;
    this.llVip = llVip;
    this.tvAge = tvAge;
    this.tvEdit = tvEdit;
    this.tvId = tvId;
    this.tvMyGems = tvMyGems;
    this.tvName = tvName;
    this.tvVerify = tvVerify;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was handed to bind, with no new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. The caller must attach
    // getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, so the view is added by hand
    // below, and bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break and can be turned into a
    // resource name for the error.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first miss. For example, if both iv_back and
      // tv_name were absent, the error would name iv_back, because it is checked first.
      id = R.id.cl_my_gems;
      // findChildViewById searches the views below rootView and returns null when the id is not
      // found. That null is what each following check tests.
      ConstraintLayout clMyGems = ViewBindings.findChildViewById(rootView, id);
      if (clMyGems == null) {
        break missingId;
      }

      id = R.id.fl_balance;
      FrameLayout flBalance = ViewBindings.findChildViewById(rootView, id);
      if (flBalance == null) {
        break missingId;
      }

      id = R.id.fl_first_top_up;
      FrameLayout flFirstTopUp = ViewBindings.findChildViewById(rootView, id);
      if (flFirstTopUp == null) {
        break missingId;
      }

      id = R.id.item_chat_settings;
      MeItemView itemChatSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemChatSettings == null) {
        break missingId;
      }

      id = R.id.item_custom_service;
      MeItemView itemCustomService = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomService == null) {
        break missingId;
      }

      id = R.id.item_help;
      MeItemView itemHelp = ViewBindings.findChildViewById(rootView, id);
      if (itemHelp == null) {
        break missingId;
      }

      id = R.id.item_invite;
      MeItemView itemInvite = ViewBindings.findChildViewById(rootView, id);
      if (itemInvite == null) {
        break missingId;
      }

      id = R.id.item_level;
      MeItemView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_my_agency;
      MeItemView itemMyAgency = ViewBindings.findChildViewById(rootView, id);
      if (itemMyAgency == null) {
        break missingId;
      }

      id = R.id.item_my_bag;
      MeItemView itemMyBag = ViewBindings.findChildViewById(rootView, id);
      if (itemMyBag == null) {
        break missingId;
      }

      id = R.id.item_my_post;
      MeItemView itemMyPost = ViewBindings.findChildViewById(rootView, id);
      if (itemMyPost == null) {
        break missingId;
      }

      id = R.id.item_my_weekly_task;
      MeItemView itemMyWeeklyTask = ViewBindings.findChildViewById(rootView, id);
      if (itemMyWeeklyTask == null) {
        break missingId;
      }

      id = R.id.item_point_guide;
      MeItemView itemPointGuide = ViewBindings.findChildViewById(rootView, id);
      if (itemPointGuide == null) {
        break missingId;
      }

      id = R.id.item_point_store;
      MeItemView itemPointStore = ViewBindings.findChildViewById(rootView, id);
      if (itemPointStore == null) {
        break missingId;
      }

      id = R.id.item_settings;
      MeItemView itemSettings = ViewBindings.findChildViewById(rootView, id);
      if (itemSettings == null) {
        break missingId;
      }

      id = R.id.item_task;
      MeItemView itemTask = ViewBindings.findChildViewById(rootView, id);
      if (itemTask == null) {
        break missingId;
      }

      // AvatarView is resolved like any other child; only the declared type changes. A view with
      // id iv_avatar of another class fails on assignment with a ClassCastException, not with the
      // missing-view error.
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_info;
      ConstraintLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_my_gems;
      TextView tvMyGems = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGems == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null. The cast requires the layout's outermost
      // view to be a ConstraintLayout.
      return new FragmentMeBinding((ConstraintLayout) rootView, clMyGems, flBalance, flFirstTopUp,
          itemChatSettings, itemCustomService, itemHelp, itemInvite, itemLevel, itemMyAgency,
          itemMyBag, itemMyPost, itemMyWeeklyTask, itemPointGuide, itemPointStore, itemSettings,
          itemTask, ivAvatar, ivBack, ivVerify, ivVip, llInfo, llRoot, llVip, tvAge, tvEdit, tvId,
          tvMyGems, tvName, tvVerify, tvVip);
    }
    // Runs only after a break. id holds the failed lookup's id, and getResourceName turns it into
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it. A layout that
    // lacks any required view fails as soon as it is bound, not when the view is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
