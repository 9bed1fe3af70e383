/*
 * Binds the views of the layout_relationship_chatto layout to typed final fields, so callers reach
 * fourteen child views without repeated lookups. Callers either use an inflate overload, which
 * inflates the layout and then calls bind, or pass an already inflated root straight to bind. bind
 * resolves every child id in a fixed order and builds the instance only when all of them are
 * found. Otherwise it throws, naming the first id it could not find. getRoot returns the same root
 * view that bind received.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

public final class LayoutRelationshipChattoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it holds the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTopNormal;

  @NonNull
  public final AvatarView ivAvatar1;

  @NonNull
  public final AvatarView ivAvatar2;

  /**
   * Typed as TextView even though its prefix differs. bind assigns the found view to this type, so
   * a different widget under iv_free_msg would fail with a ClassCastException at that assignment.
   */
  @NonNull
  public final TextView ivFreeMsg;

  @NonNull
  public final TextView ivLove;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvMsgFree;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnlockFree;

  @NonNull
  public final TextView tvUnlockLove;

  /**
   * Private, so instances come only from bind, which passes each view after checking that it is
   * non-null. Every field is assigned once here and never changes afterwards.
   */
  private LayoutRelationshipChattoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTopNormal, @NonNull AvatarView ivAvatar1,
      @NonNull AvatarView ivAvatar2, @NonNull TextView ivFreeMsg, @NonNull TextView ivLove,
      @NonNull LinearLayout llContent, @NonNull CommonToolBar toolbar, @NonNull TextView tvLove,
      @NonNull TextView tvMsgFree, @NonNull TextView tvOk, @NonNull TextView tvRel,
      @NonNull TextView tvTip, @NonNull TextView tvUnlockFree, @NonNull TextView tvUnlockLove) {
    this.rootView = rootView;
    this.flTopNormal = flTopNormal;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivFreeMsg = ivFreeMsg;
    this.ivLove = ivLove;
    this.llContent = llContent;
    this.toolbar = toolbar;
    this.tvLove = tvLove;
    this.tvMsgFree = tvMsgFree;
    this.tvOk = tvOk;
    this.tvRel = tvRel;
    this.tvTip = tvTip;
    this.tvUnlockFree = tvUnlockFree;
    this.tvUnlockLove = tvUnlockLove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelationshipChattoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelationshipChattoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout root itself rather
    // than the parent. A non-null parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_relationship_chatto, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelationshipChattoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break anywhere inside this block skips the return and lands on the throw below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.fl_top_normal;
      FrameLayout flTopNormal = ViewBindings.findChildViewById(rootView, id);
      if (flTopNormal == null) {
        break missingId;
      }

      id = R.id.iv_avatar1;
      AvatarView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar2;
      AvatarView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_free_msg;
      TextView ivFreeMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeMsg == null) {
        break missingId;
      }

      id = R.id.iv_love;
      TextView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_msg_free;
      TextView tvMsgFree = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgFree == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_rel;
      TextView tvRel = ViewBindings.findChildViewById(rootView, id);
      if (tvRel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unlock_free;
      TextView tvUnlockFree = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockFree == null) {
        break missingId;
      }

      id = R.id.tv_unlock_love;
      TextView tvUnlockLove = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockLove == null) {
        break missingId;
      }

      // This cast runs only after every lookup has succeeded. A root that is not a
      // ConstraintLayout raises a ClassCastException here instead of the missing-view error.
      return new LayoutRelationshipChattoBinding((ConstraintLayout) rootView, flTopNormal,
          ivAvatar1, ivAvatar2, ivFreeMsg, ivLove, llContent, toolbar, tvLove, tvMsgFree, tvOk,
          tvRel, tvTip, tvUnlockFree, tvUnlockLove);
    }
    // getResourceName yields the full package:type/entry name of the id that was not found. For
    // example, if both tv_love and tv_ok were absent, the message names tv_love, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
