/*
 * Wraps the item_message_chat_normal layout: a SwipeViewGroup root and twenty-one required child
 * views. These are one ConstraintLayout, four FrameLayouts, an AvatarView, seven ImageViews, a
 * LinearLayout and seven TextViews. Creation runs inflate, then bind, then the private
 * constructor. bind resolves every child by id before anything is constructed, so a binding either
 * has all fields set or is never returned. Callers that need the swipe container use getRoot,
 * while clRoot is a separate ConstraintLayout inside it.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.SwipeViewGroup;

public final class ItemMessageChatNormalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the children, which are public final fields.
   */
  @NonNull
  private final SwipeViewGroup rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flBlock;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final FrameLayout flReport;

  /**
   * fl_top, iv_top and tv_top share a stem but are three distinct views, each with its own lookup.
   */
  @NonNull
  public final FrameLayout flTop;

  /**
   * AvatarView is this app's own widget, and the lookup casts to it. A view with id iv_avatar of
   * another class therefore throws ClassCastException.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivCallState;

  @NonNull
  public final ImageView ivCupid;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvUnread;

  private ItemMessageChatNormalBinding(@NonNull SwipeViewGroup rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flBlock, @NonNull FrameLayout flDelete,
      @NonNull FrameLayout flReport, @NonNull FrameLayout flTop, @NonNull AvatarView ivAvatar,
      @NonNull ImageView ivCallState, @NonNull ImageView ivCupid, @NonNull ImageView ivError,
      @NonNull ImageView ivGift, @NonNull ImageView ivTop, @NonNull ImageView ivVerify,
      @NonNull ImageView ivVip, @NonNull LinearLayout llContent, @NonNull TextView tvCallTime,
      @NonNull TextView tvContent, @NonNull TextView tvName, @NonNull TextView tvRel,
      @NonNull TextView tvTime, @NonNull TextView tvTop, @NonNull TextView tvUnread) {
    // Parameters are matched by position with the call at the end of bind. Because most share a
    // type, swapping two in either place still compiles but binds the wrong views.
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flBlock = flBlock;
    this.flDelete = flDelete;
    this.flReport = flReport;
    this.flTop = flTop;
    this.ivAvatar = ivAvatar;
    this.ivCallState = ivCallState;
    this.ivCupid = ivCupid;
    this.ivError = ivError;
    this.ivGift = ivGift;
    this.ivTop = ivTop;
    this.ivVerify = ivVerify;
    this.ivVip = ivVip;
    this.llContent = llContent;
    this.tvCallTime = tvCallTime;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvRel = tvRel;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public SwipeViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the layout_ attributes on the root, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChatNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts to
    // SwipeViewGroup, and the parent only supplies layout params. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_message_chat_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChatNormalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the first missing view's
    // id. For example, with only tv_rel absent, the seventeen lookups before it succeed, the
    // eighteenth fails, and the error names tv_rel.
    missingId: {
      // Looked up below the root like every other child, so cl_root must be a descendant and
      // cannot be the SwipeViewGroup itself.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.fl_block;
      FrameLayout flBlock = ViewBindings.findChildViewById(rootView, id);
      if (flBlock == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.fl_report;
      FrameLayout flReport = ViewBindings.findChildViewById(rootView, id);
      if (flReport == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call_state;
      ImageView ivCallState = ViewBindings.findChildViewById(rootView, id);
      if (ivCallState == null) {
        break missingId;
      }

      id = R.id.iv_cupid;
      ImageView ivCupid = ViewBindings.findChildViewById(rootView, id);
      if (ivCupid == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rel;
      TextView tvRel = ViewBindings.findChildViewById(rootView, id);
      if (tvRel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Runs only after all twenty-one lookups have succeeded. The SwipeViewGroup cast throws
      // ClassCastException for any other root type.
      return new ItemMessageChatNormalBinding((SwipeViewGroup) rootView, clRoot, flBlock, flDelete,
          flReport, flTop, ivAvatar, ivCallState, ivCupid, ivError, ivGift, ivTop, ivVerify, ivVip,
          llContent, tvCallTime, tvContent, tvName, tvRel, tvTime, tvTop, tvUnread);
    }
    // The message carries the resource name rather than the raw integer, so the missing entry can
    // be found in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
