/*
 * Binds the dialog_boost_recommend layout to typed fields for its eleven children: an AvatarView,
 * five ImageViews, four TextViews and a plain View. Both inflate overloads inflate the layout and
 * pass the root to bind. bind resolves the children one at a time in field order and builds an
 * instance only when every lookup returned a view. The private constructor then stores each
 * reference once, so callers can use every public field without null checks.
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

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

public final class DialogBoostRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewOnline;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been checked
   * against null.
   */
  private DialogBoostRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivClose, @NonNull ImageView ivGender,
      @NonNull ImageView ivLevel, @NonNull ImageView ivVerify, @NonNull ImageView ivVip,
      @NonNull TextView tvAge, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvOk, @NonNull View viewOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.ivVerify = ivVerify;
    this.ivVip = ivVip;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoostRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostRecommendBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root rather than the
    // parent. Attaching happens below.
    View root = inflater.inflate(R.layout.dialog_boost_recommend, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostRecommendBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error below.
    int id;
    // Eleven lookups run in field order. For example, with iv_avatar, iv_close and iv_gender
    // present but iv_level missing, the block is left with id equal to R.id.iv_level, and the
    // later seven views are never searched.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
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

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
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

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_online;
      View viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root throws ClassCastException
      // here, even though all children were found.
      return new DialogBoostRecommendBinding((LinearLayout) rootView, ivAvatar, ivClose, ivGender,
          ivLevel, ivVerify, ivVip, tvAge, tvContent, tvName, tvOk, viewOnline);
    }
    // Resolves the numeric id to its resource name, so the thrown message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
