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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.andr.R;

/**
 * Binds the shared message row (conversations, calls, follows, notices). contentView is the
 * nickname view under the name the holders use, statusView the time view.
 */
public final class ItemMessageMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvUnreadMsg;

  @NonNull
  public final View viewUnreadDot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView statusView;

  public ItemMessageMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivVerify,
      @NonNull TextView tvName,
      @NonNull TextView tvContent,
      @NonNull LinearLayout llCall,
      @NonNull ImageView leftIcon,
      @NonNull TextView titleView,
      @NonNull TextView tvTime,
      @NonNull TextView tvFemale,
      @NonNull TextView tvMale,
      @NonNull TextView tvNew,
      @NonNull TextView tvUnreadMsg,
      @NonNull View viewUnreadDot,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVerify = ivVerify;
    this.tvName = tvName;
    this.tvContent = tvContent;
    this.llCall = llCall;
    this.leftIcon = leftIcon;
    this.titleView = titleView;
    this.tvTime = tvTime;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvNew = tvNew;
    this.tvUnreadMsg = tvUnreadMsg;
    this.viewUnreadDot = viewUnreadDot;
    this.ivArrow = ivArrow;
    this.contentView = tvName;
    this.statusView = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ez, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.iv_verify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }
      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }
      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }
      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }
      id = R.id.tv_unread_msg;
      TextView tvUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadMsg == null) {
        break missingId;
      }
      id = R.id.view_unread_dot;
      View viewUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadDot == null) {
        break missingId;
      }
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }
      return new ItemMessageMsgBinding((ConstraintLayout) rootView, ivAvatar, ivVerify, tvName, tvContent, llCall, leftIcon, titleView, tvTime, tvFemale, tvMale, tvNew, tvUnreadMsg, viewUnreadDot, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
