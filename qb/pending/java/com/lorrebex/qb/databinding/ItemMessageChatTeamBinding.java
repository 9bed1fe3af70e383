/*
 * Wraps the item_message_chat_team layout, whose root is a SwipeViewGroup, and exposes thirteen
 * required child views as public final fields. inflate builds the view tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind looks up each child by id in a fixed
 * order and constructs the binding only once every lookup has succeeded. clRoot is a
 * ConstraintLayout found below the root, separate from the SwipeViewGroup that getRoot returns.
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

public final class ItemMessageChatTeamBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it typed as SwipeViewGroup, so callers can use that
   * widget's own methods without casting.
   */
  @NonNull
  private final SwipeViewGroup rootView;

  /**
   * A separate child with id cl_root, found by searching under the root. It is not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivTeam;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnread;

  private ItemMessageChatTeamBinding(@NonNull SwipeViewGroup rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flDelete,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivDelete, @NonNull ImageView ivError,
      @NonNull ImageView ivTeam, @NonNull LinearLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvNew,
      @NonNull TextView tvTime, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flDelete = flDelete;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivError = ivError;
    this.ivTeam = ivTeam;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.tvTime = tvTime;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public SwipeViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflater has no parent to build layout params from and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChatTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while false defers
    // attaching to the next step. With attachToParent true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_message_chat_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChatTeamBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so when the block is left
    // early id holds the first missing view's id. For example, if cl_root and fl_delete are found
    // but iv_avatar is not, the exception names iv_avatar and the later views are never searched.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_team;
      ImageView ivTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivTeam == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast assumes the root is a
      // SwipeViewGroup and throws ClassCastException if a view of another type is passed in.
      return new ItemMessageChatTeamBinding((SwipeViewGroup) rootView, clRoot, flDelete, ivAvatar,
          ivDelete, ivError, ivTeam, llContent, tvContent, tvDelete, tvName, tvNew, tvTime,
          tvUnread);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message points at the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
