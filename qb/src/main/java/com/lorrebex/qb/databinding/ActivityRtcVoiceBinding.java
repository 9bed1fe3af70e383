/*
 * Wraps the activity_rtc_voice layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which finds each child by id and hands the results to the private constructor. A caller that
 * already holds an inflated tree can call bind directly. The object keeps only these references,
 * set once, and getRoot returns the same root that bind received.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.ClickableRecyclerView;
import com.lorrebex.qb.widget.GiftShowView;
import com.lorrebex.qb.widget.SvgaView;

/**
 * Binds the views of the activity_rtc_voice layout. The root must be a ConstraintLayout, and every
 * listed child must exist, or bind throws.
 */
public final class ActivityRtcVoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view whose id is the field name in snake case, for example
   * fl_show_gift here. bind refuses to build the object when any of them is absent, so none of
   * these fields is null.
   */
  @NonNull
  public final GiftShowView flShowGift;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Like the other project widgets, this field's type must match the class declared in the layout.
   * The generic lookup in bind assigns without checking, so a different class there throws
   * ClassCastException at that assignment.
   */
  @NonNull
  public final ClickableRecyclerView rvGiftShowList;

  @NonNull
  public final SvgaView svgaGiftTip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so an instance comes only from bind, which passes a found view for every argument.
   */
  private ActivityRtcVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GiftShowView flShowGift, @NonNull AvatarView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivDiamond, @NonNull ImageView ivEnd, @NonNull ImageView ivFloat,
      @NonNull ImageView ivGift, @NonNull ImageView ivSpeaker, @NonNull LinearLayout llDiamond,
      @NonNull LinearLayout llInfo, @NonNull ClickableRecyclerView rvGiftShowList,
      @NonNull SvgaView svgaGiftTip, @NonNull TextView tvAge, @NonNull TextView tvDiamond,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flShowGift = flShowGift;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivDiamond = ivDiamond;
    this.ivEnd = ivEnd;
    this.ivFloat = ivFloat;
    this.ivGift = ivGift;
    this.ivSpeaker = ivSpeaker;
    this.llDiamond = llDiamond;
    this.llInfo = llInfo;
    this.rvGiftShowList = rvGiftShowList;
    this.svgaGiftTip = svgaGiftTip;
    this.tvAge = tvAge;
    this.tvDiamond = tvDiamond;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root passed to bind, which is the same object whether it came from inflate or from
   * a caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtcVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the XML root element,
    // because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so bind gets the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_rtc_voice, parent, false);
    if (attachToParent) {
      // Because the view is added by hand, attaching is separate from inflation, and the parent's
      // own layout params type is applied here.
      parent.addView(root);
    }
    // bind runs after addView. If bind throws for a missing child, the root stays attached to
    // parent even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityRtcVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the first missing view. Views
    // are checked in the order below, and only the first one missing is reported.
    missingId: {
      // Lookups run in field order, so an edit to the layout that drops several views reports only
      // the earliest in this sequence.
      id = R.id.fl_show_gift;
      // findChildViewById is generic, so the result is assigned to the declared type without a
      // visible cast. A null result means that no descendant carries the id.
      GiftShowView flShowGift = ViewBindings.findChildViewById(rootView, id);
      if (flShowGift == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_end;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_float;
      ImageView ivFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_diamond;
      LinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rv_gift_show_list;
      ClickableRecyclerView rvGiftShowList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftShowList == null) {
        break missingId;
      }

      id = R.id.svga_gift_tip;
      SvgaView svgaGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (svgaGiftTip == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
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

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is reached only when all eighteen children were found. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRtcVoiceBinding((ConstraintLayout) rootView, flShowGift, ivAvatar, ivBg,
          ivDiamond, ivEnd, ivFloat, ivGift, ivSpeaker, llDiamond, llInfo, rvGiftShowList,
          svgaGiftTip, tvAge, tvDiamond, tvName, tvName2, tvState, tvTime);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name, and that
    // replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so a missing iv_end yields a message
    // ending in id/iv_end. The exception is a NullPointerException even though nothing was
    // dereferenced, so callers catching it get the failure of any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
