/*
 * Binds the item_wlm layout, a ConstraintLayout holding an AvatarView, three image views, a Space,
 * four text views and a plain View. inflate creates the tree and hands it to bind, which fetches
 * all ten children by id in a fixed order and passes them, with the root, to the private
 * constructor. Callers then reach these views through the public final fields and getRoot, with no
 * lookups of their own.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

/** Generated ViewBinding for {@code item_wlm.xml} */
public final class ItemWlmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivUnLike;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewRedDot;

  private ItemWlmBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView ivAvatar,
      @NonNull ImageView ivUnLike, @NonNull ImageView ivVerify, @NonNull ImageView ivVip,
      @NonNull Space space, @NonNull TextView tvAge, @NonNull TextView tvContent,
      @NonNull TextView tvLike, @NonNull TextView tvName, @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivUnLike = ivUnLike;
    this.ivVerify = ivVerify;
    this.ivVip = ivVip;
    this.space = space;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWlmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWlmBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the root take layout params from that
    // parent, while the attach step is left to the addView below.
    View root = inflater.inflate(R.layout.item_wlm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWlmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ten lookups run in declaration order. The first one that returns null breaks out, so
    // later ids are not searched and only the first missing id is reported.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_un_like;
      ImageView ivUnLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnLike == null) {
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

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      // Unlike the other lookups, this result is not cast, so a view of any type with the id
      // view_red_dot is accepted.
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. The arguments
      // follow the constructor's order, so adding a view means changing both this call and the
      // constructor.
      return new ItemWlmBinding((ConstraintLayout) rootView, ivAvatar, ivUnLike, ivVerify, ivVip,
          space, tvAge, tvContent, tvLike, tvName, viewRedDot);
    }
    // For example, with a layout that lacks tv_like, the first seven lookups succeed, id is left
    // at R.id.tv_like, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
