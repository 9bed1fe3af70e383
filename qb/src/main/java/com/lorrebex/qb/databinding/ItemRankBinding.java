/*
 * Wraps item_rank, a ConstraintLayout row holding an AvatarView, three image views and five text
 * views, and exposes each as a final field. The inflate methods build the tree and send its root
 * to bind. bind resolves the nine children in a fixed order and only then calls the private
 * constructor, so every field of a returned binding is non-null. A single missing child aborts the
 * whole bind with an exception naming it. The binding keeps no other state.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotList;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView ivAvatar,
      @NonNull ImageView ivScore, @NonNull ImageView ivVerify, @NonNull ImageView ivVip,
      @NonNull TextView tvChat, @NonNull TextView tvName, @NonNull TextView tvNotList,
      @NonNull TextView tvRank, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivScore = ivScore;
    this.ivVerify = ivVerify;
    this.ivVip = ivVip;
    this.tvChat = tvChat;
    this.tvName = tvName;
    this.tvNotList = tvNotList;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root rather than the parent; attachment is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its ID.
    int id;
    // Children are checked in alphabetical ID order, from iv_avatar to tv_score, and a break stops
    // at the first failure; a row lacking both iv_vip and tv_rank reports iv_vip.
    missingId: {
      id = R.id.iv_avatar;
      // The cast expects the AvatarView class under iv_avatar; a plain ImageView there throws
      // ClassCastException.
      AvatarView ivAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      ImageView ivVerify = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_list;
      TextView tvNotList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotList == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root must be a ConstraintLayout.
      return new ItemRankBinding((ConstraintLayout) rootView, ivAvatar, ivScore, ivVerify, ivVip,
          tvChat, tvName, tvNotList, tvRank, tvScore);
    }
    // id still holds the failed lookup's ID, so this yields a name like "<package>:id/tv_not_list"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
