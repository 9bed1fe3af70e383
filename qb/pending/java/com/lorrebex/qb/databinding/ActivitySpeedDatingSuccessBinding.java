/*
 * Ties the views of the activity_speed_dating_success layout to typed final fields, so callers
 * need no lookups of their own. Both inflate overloads inflate that layout and pass its root to
 * bind. bind finds every required child by id and builds the binding through the private
 * constructor. A missing child stops bind with a NullPointerException naming that id, so a binding
 * that exists holds all seventeen views. getRoot hands back the LinearLayout at the top of the
 * tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.qb.features.home.match.speed_dating.SpeedDatingProgressView;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.OnlineView;
import com.lorrebex.qb.widget.SvgaView;

public final class ActivitySpeedDatingSuccessBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout because bind casts the root to that type; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public child field here, set once by the private constructor from a view that bind
   * found non-null, so it needs no null check.
   */
  @NonNull
  public final SpeedDatingProgressView flAccept;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivSkip;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final SvgaView svga;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final OnlineView viewOnline;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance and its null checks cover every
   * argument; parameters follow the field order.
   */
  private ActivitySpeedDatingSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull SpeedDatingProgressView flAccept, @NonNull FrameLayout flTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivGender, @NonNull ImageView ivLevel,
      @NonNull ImageView ivSkip, @NonNull ImageView ivVerify, @NonNull ImageView ivVip,
      @NonNull SvgaView svga, @NonNull TextView tvAge, @NonNull TextView tvCountDown,
      @NonNull TextView tvDiamond, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull OnlineView viewOnline, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flAccept = flAccept;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.ivSkip = ivSkip;
    this.ivVerify = ivVerify;
    this.ivVip = ivVip;
    this.svga = svga;
    this.tvAge = tvAge;
    this.tvCountDown = tvCountDown;
    this.tvDiamond = tvDiamond;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.viewOnline = viewOnline;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root that bind received, not a fresh inflation, so repeated calls give the same
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedDatingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedDatingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout parameters built by it, but always with attach false,
    // leaving attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_speed_dating_success, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it; with
    // false it may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; a root of another class fails the cast
   * at the return with ClassCastException.
   */
  @NonNull
  public static ActivitySpeedDatingSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.fl_accept;
      // findChildViewById searches below rootView, and its result is cast to the local's type, so
      // a view with this id but another class throws ClassCastException here instead of giving
      // null.
      SpeedDatingProgressView flAccept = ViewBindings.findChildViewById(rootView, id);
      if (flAccept == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_skip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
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

      id = R.id.svga;
      SvgaView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      // Lookups run in field order, so if tv_count_down and tv_name are both absent the error
      // names tv_count_down, the earlier one.
      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_online;
      OnlineView viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; returning here skips the error path after
      // the block.
      return new ActivitySpeedDatingSuccessBinding((LinearLayout) rootView, flAccept, flTop, ivBack,
          ivGender, ivLevel, ivSkip, ivVerify, ivVip, svga, tvAge, tvCountDown, tvDiamond, tvName,
          tvNum, tvPrice, viewOnline, viewPager);
    }
    // id still holds the lookup that failed, and getResourceName gives it as package:type/entry,
    // so a missing view_pager is reported as the app's package followed by :id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    // The block label and this String share the name missingId legally, since Java keeps labels
    // and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
