/*
 * Gives typed access to the views of the activity_rtc_video_end layout, whose root is a
 * FrameLayout. inflate builds the tree and passes its root to bind, which finds nineteen child
 * views by id in a fixed order and hands them to a private constructor. The instance then holds
 * one final reference per view. bind fails with a NullPointerException naming the first id it
 * cannot find.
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

import com.lorrebex.qb.R;

public final class ActivityRtcVideoEndBinding implements ViewBinding {
  /**
   * Returned by getRoot; its FrameLayout type relies on the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is assigned once in the constructor and is non-null on any instance bind
   * returns.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBigAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llIntimacy;

  @NonNull
  public final LinearLayout llXp;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXp;

  /**
   * Reachable only from bind; argument order there must line up with this parameter list, since
   * most parameters are TextView or ImageView and a swapped pair would compile silently.
   */
  private ActivityRtcVideoEndBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBigAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivVip,
      @NonNull LinearLayout llBalance, @NonNull LinearLayout llDuration,
      @NonNull LinearLayout llIntimacy, @NonNull LinearLayout llXp, @NonNull TextView tvAge,
      @NonNull TextView tvBalance, @NonNull TextView tvChat, @NonNull TextView tvDiamond,
      @NonNull TextView tvDuration, @NonNull TextView tvFind, @NonNull TextView tvIntimacy,
      @NonNull TextView tvName, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvXp) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBigAvatar = ivBigAvatar;
    this.ivLike = ivLike;
    this.ivVip = ivVip;
    this.llBalance = llBalance;
    this.llDuration = llDuration;
    this.llIntimacy = llIntimacy;
    this.llXp = llXp;
    this.tvAge = tvAge;
    this.tvBalance = tvBalance;
    this.tvChat = tvChat;
    this.tvDiamond = tvDiamond;
    this.tvDuration = tvDuration;
    this.tvFind = tvFind;
    this.tvIntimacy = tvIntimacy;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvXp = tvXp;
  }

  /**
   * Narrows the return type so callers receive the FrameLayout root directly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcVideoEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcVideoEndBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout's own root, which is what bind
    // expects; the parent still supplies layout params, and attaching, when requested, is done
    // separately.
    View root = inflater.inflate(R.layout.activity_rtc_video_end, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated root and never inflates itself; it returns only when all nineteen
   * lookups succeed.
   */
  @NonNull
  public static ActivityRtcVideoEndBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was missing.
    int id;
    // Any null lookup breaks out of this block to the error path, skipping later lookups and the
    // constructor.
    missingId: {
      id = R.id.iv_avatar;
      // A null result means no view under rootView has this id; a view of the wrong class under
      // the id throws ClassCastException at this assignment instead.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_big_avatar;
      ImageView ivBigAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBigAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_intimacy;
      LinearLayout llIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (llIntimacy == null) {
        break missingId;
      }

      id = R.id.ll_xp;
      LinearLayout llXp = ViewBindings.findChildViewById(rootView, id);
      if (llXp == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_find;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xp;
      TextView tvXp = ViewBindings.findChildViewById(rootView, id);
      if (tvXp == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; the cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityRtcVideoEndBinding((FrameLayout) rootView, ivAvatar, ivBigAvatar, ivLike,
          ivVip, llBalance, llDuration, llIntimacy, llXp, tvAge, tvBalance, tvChat, tvDiamond,
          tvDuration, tvFind, tvIntimacy, tvName, tvTip, tvTitle, tvXp);
    }
    // Example: with ll_xp and tv_tip both missing, ll_xp is checked first, so its name alone
    // appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
