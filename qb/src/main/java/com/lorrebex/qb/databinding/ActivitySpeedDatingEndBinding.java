/*
 * Binds a FrameLayout-rooted layout to nine views: two ImageViews and seven TextViews. Callers
 * either inflate, which creates the tree from the layout and optionally adds it to a parent, or
 * call bind on an existing root. bind looks up the nine IDs in a set order. It stops at the first
 * one that is absent and throws a NullPointerException carrying its resource name; otherwise it
 * builds the holder with every field set.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySpeedDatingEndBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes the views in the order its lookups run.
   */
  private ActivitySpeedDatingEndBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivVip, @NonNull TextView tvAge,
      @NonNull TextView tvChat, @NonNull TextView tvDiamond, @NonNull TextView tvFind,
      @NonNull TextView tvName, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.tvAge = tvAge;
    this.tvChat = tvChat;
    this.tvDiamond = tvDiamond;
    this.tvFind = tvFind;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedDatingEndBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedDatingEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; if attachment is asked for, addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_speed_dating_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedDatingEndBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first miss: if iv_avatar is absent, none of the eight lookups after it
      // run.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, R.id.tv_chat);
      if (tvChat == null) {
        break missingId;
      }

      // Any of the seven TextView lookups can fail the same way; the one reported is whichever
      // missing ID comes first in this sequence, so tv_diamond is reported before tv_tip.
      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, R.id.tv_diamond);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, R.id.tv_find);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // This is the last of nine lookups; getting past it means all the views exist and the
      // constructor runs.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout is checked only now, so a root of the wrong type that is also
      // missing a child reports the missing child.
      return new ActivitySpeedDatingEndBinding((FrameLayout) rootView, ivAvatar, ivVip, tvAge,
          tvChat, tvDiamond, tvFind, tvName, tvTip, tvTitle);
    }
    // getResourceName turns the int ID into a readable name for the message; an id unknown to
    // these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
