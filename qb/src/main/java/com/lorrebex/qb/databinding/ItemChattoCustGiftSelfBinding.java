/*
 * Maps the itemChattoCustGiftSelf layout onto twelve final view fields plus its LinearLayout root.
 * The inflate overloads inflate the layout and pass the root to bind. Bind resolves each id in
 * field order, and one absent view ends the chain with a NullPointerException naming it, so no
 * partly filled binding is ever returned.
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

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

public final class ItemChattoCustGiftSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flGiftItem is a LinearLayout while flGiftItemFirstGift below is a FrameLayout; bind looks each
   * up with its declared type, and a mismatch there would throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout flGiftItem;

  @NonNull
  public final FrameLayout flGiftItemFirstGift;

  @NonNull
  public final ImageView ivGiftItemFirstGift;

  @NonNull
  public final ImageView ivGiftItemFirstGiftTip;

  @NonNull
  public final ImageView ivGiftItemGift;

  /**
   * A TextView, so text calls apply to it rather than image calls.
   */
  @NonNull
  public final TextView ivGiftItemGiftSum;

  @NonNull
  public final ImageView ivGiftItemGiftTip;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final LinearLayout llGiftItemFirst;

  @NonNull
  public final TextView tvGiftItemFirstText;

  @NonNull
  public final TextView tvGiftItemFirstTip;

  @NonNull
  public final TextView tvGiftItemTip;

  /**
   * Private, so the only way to get an instance is through bind once all twelve views are
   * non-null; argument order mirrors the lookups.
   */
  private ItemChattoCustGiftSelfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flGiftItem, @NonNull FrameLayout flGiftItemFirstGift,
      @NonNull ImageView ivGiftItemFirstGift, @NonNull ImageView ivGiftItemFirstGiftTip,
      @NonNull ImageView ivGiftItemGift, @NonNull TextView ivGiftItemGiftSum,
      @NonNull ImageView ivGiftItemGiftTip, @NonNull AvatarView ivSelfAvatar,
      @NonNull LinearLayout llGiftItemFirst, @NonNull TextView tvGiftItemFirstText,
      @NonNull TextView tvGiftItemFirstTip, @NonNull TextView tvGiftItemTip) {
    this.rootView = rootView;
    this.flGiftItem = flGiftItem;
    this.flGiftItemFirstGift = flGiftItemFirstGift;
    this.ivGiftItemFirstGift = ivGiftItemFirstGift;
    this.ivGiftItemFirstGiftTip = ivGiftItemFirstGiftTip;
    this.ivGiftItemGift = ivGiftItemGift;
    this.ivGiftItemGiftSum = ivGiftItemGiftSum;
    this.ivGiftItemGiftTip = ivGiftItemGiftTip;
    this.ivSelfAvatar = ivSelfAvatar;
    this.llGiftItemFirst = llGiftItemFirst;
    this.tvGiftItemFirstText = tvGiftItemFirstText;
    this.tvGiftItemFirstTip = tvGiftItemFirstTip;
    this.tvGiftItemTip = tvGiftItemTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoCustGiftSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoCustGiftSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so the parent only supplies layout params; addView
    // then attaches on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.itemChattoCustGiftSelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoCustGiftSelfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if only ivSelfAvatar, the eighth lookup, is missing, the first seven succeed
    // and id is set to R.id.ivSelfAvatar. The break then skips the remaining four lookups and the
    // constructor, and the message names ivSelfAvatar's resource.
    missingId: {
      id = R.id.flGiftItem;
      LinearLayout flGiftItem = ViewBindings.findChildViewById(rootView, id);
      if (flGiftItem == null) {
        break missingId;
      }

      id = R.id.flGiftItemFirstGift;
      FrameLayout flGiftItemFirstGift = ViewBindings.findChildViewById(rootView, id);
      if (flGiftItemFirstGift == null) {
        break missingId;
      }

      id = R.id.ivGiftItemFirstGift;
      ImageView ivGiftItemFirstGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftItemFirstGift == null) {
        break missingId;
      }

      id = R.id.ivGiftItemFirstGiftTip;
      ImageView ivGiftItemFirstGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftItemFirstGiftTip == null) {
        break missingId;
      }

      id = R.id.ivGiftItemGift;
      ImageView ivGiftItemGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftItemGift == null) {
        break missingId;
      }

      id = R.id.ivGiftItemGiftSum;
      TextView ivGiftItemGiftSum = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftItemGiftSum == null) {
        break missingId;
      }

      id = R.id.ivGiftItemGiftTip;
      ImageView ivGiftItemGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftItemGiftTip == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.llGiftItemFirst;
      LinearLayout llGiftItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (llGiftItemFirst == null) {
        break missingId;
      }

      id = R.id.tvGiftItemFirstText;
      TextView tvGiftItemFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftItemFirstText == null) {
        break missingId;
      }

      id = R.id.tvGiftItemFirstTip;
      TextView tvGiftItemFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftItemFirstTip == null) {
        break missingId;
      }

      id = R.id.tvGiftItemTip;
      TextView tvGiftItemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftItemTip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws a ClassCastException here instead of the missing-view error.
      return new ItemChattoCustGiftSelfBinding((LinearLayout) rootView, flGiftItem,
          flGiftItemFirstGift, ivGiftItemFirstGift, ivGiftItemFirstGiftTip, ivGiftItemGift,
          ivGiftItemGiftSum, ivGiftItemGiftTip, ivSelfAvatar, llGiftItemFirst, tvGiftItemFirstText,
          tvGiftItemFirstTip, tvGiftItemTip);
    }
    // The message holds the package:id/entry name of the first view that failed, taken from id as
    // left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
