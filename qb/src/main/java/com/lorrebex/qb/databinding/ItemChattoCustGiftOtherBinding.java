/*
 * Collects the nineteen required child views of the itemChattoCustGiftOther layout into final
 * fields, so a caller can fill them after one lookup pass. Inflate builds the tree and hands the
 * root to bind. Bind looks up each id in a fixed order and stops at the first one that is missing.
 * Only after all nineteen are found does it call the private constructor with the root cast to
 * LinearLayout. Use the declared field types rather than assuming them: for example, flGiftItem is
 * a LinearLayout and ivGiftItemGiftSum is a TextView.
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

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

public final class ItemChattoCustGiftOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout to match how bind looks it up; a differently typed element under this
   * id would throw a ClassCastException at that lookup rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout flGiftItem;

  @NonNull
  public final ImageView ivGiftItemFirstGift;

  @NonNull
  public final ImageView ivGiftItemFirstGiftTip;

  @NonNull
  public final ImageView ivGiftItemFirstNoBuddyGift;

  @NonNull
  public final ImageView ivGiftItemGift;

  /**
   * Typed TextView, so its content is set with text calls, not image calls.
   */
  @NonNull
  public final TextView ivGiftItemGiftSum;

  @NonNull
  public final ImageView ivGiftItemGiftTip;

  /**
   * ivOtherAvatar and ivOtherAvatar1 are two distinct required views with separate ids; bind
   * succeeds only if both exist.
   */
  @NonNull
  public final AvatarView ivOtherAvatar;

  @NonNull
  public final AvatarView ivOtherAvatar1;

  @NonNull
  public final LinearLayout llGiftItemFirst;

  @NonNull
  public final LinearLayout llGiftItemFirstNoBuddy;

  @NonNull
  public final TextView tvGiftCupidContent;

  @NonNull
  public final TextView tvGiftCupidRealTip;

  @NonNull
  public final TextView tvGiftItemFirstNoBuddyText;

  @NonNull
  public final TextView tvGiftItemFirstNoBuddyTip;

  @NonNull
  public final TextView tvGiftItemFirstText;

  @NonNull
  public final TextView tvGiftItemFirstTip;

  @NonNull
  public final TextView tvGiftItemTip;

  @NonNull
  public final TextView tvSendSameGift;

  /**
   * Private, so instances come only from bind after every view is confirmed non-null; the
   * arguments follow the same order as the lookups.
   */
  private ItemChattoCustGiftOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flGiftItem, @NonNull ImageView ivGiftItemFirstGift,
      @NonNull ImageView ivGiftItemFirstGiftTip, @NonNull ImageView ivGiftItemFirstNoBuddyGift,
      @NonNull ImageView ivGiftItemGift, @NonNull TextView ivGiftItemGiftSum,
      @NonNull ImageView ivGiftItemGiftTip, @NonNull AvatarView ivOtherAvatar,
      @NonNull AvatarView ivOtherAvatar1, @NonNull LinearLayout llGiftItemFirst,
      @NonNull LinearLayout llGiftItemFirstNoBuddy, @NonNull TextView tvGiftCupidContent,
      @NonNull TextView tvGiftCupidRealTip, @NonNull TextView tvGiftItemFirstNoBuddyText,
      @NonNull TextView tvGiftItemFirstNoBuddyTip, @NonNull TextView tvGiftItemFirstText,
      @NonNull TextView tvGiftItemFirstTip, @NonNull TextView tvGiftItemTip,
      @NonNull TextView tvSendSameGift) {
    this.rootView = rootView;
    this.flGiftItem = flGiftItem;
    this.ivGiftItemFirstGift = ivGiftItemFirstGift;
    this.ivGiftItemFirstGiftTip = ivGiftItemFirstGiftTip;
    this.ivGiftItemFirstNoBuddyGift = ivGiftItemFirstNoBuddyGift;
    this.ivGiftItemGift = ivGiftItemGift;
    this.ivGiftItemGiftSum = ivGiftItemGiftSum;
    this.ivGiftItemGiftTip = ivGiftItemGiftTip;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivOtherAvatar1 = ivOtherAvatar1;
    this.llGiftItemFirst = llGiftItemFirst;
    this.llGiftItemFirstNoBuddy = llGiftItemFirstNoBuddy;
    this.tvGiftCupidContent = tvGiftCupidContent;
    this.tvGiftCupidRealTip = tvGiftCupidRealTip;
    this.tvGiftItemFirstNoBuddyText = tvGiftItemFirstNoBuddyText;
    this.tvGiftItemFirstNoBuddyTip = tvGiftItemFirstNoBuddyTip;
    this.tvGiftItemFirstText = tvGiftItemFirstText;
    this.tvGiftItemFirstTip = tvGiftItemFirstTip;
    this.tvGiftItemTip = tvGiftItemTip;
    this.tvSendSameGift = tvSendSameGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoCustGiftOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller adds the root wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoCustGiftOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is left to the explicit addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.itemChattoCustGiftOther, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoCustGiftOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so a failure can stop anywhere from the first (flGiftItem) to
    // the nineteenth (tvSendSameGift). For instance, if the layout lacks both ivOtherAvatar1 and
    // tvSendSameGift, id is R.id.ivOtherAvatar1 when the break happens, and the later views are
    // never looked up.
    missingId: {
      id = R.id.flGiftItem;
      LinearLayout flGiftItem = ViewBindings.findChildViewById(rootView, id);
      if (flGiftItem == null) {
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

      id = R.id.ivGiftItemFirstNoBuddyGift;
      ImageView ivGiftItemFirstNoBuddyGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftItemFirstNoBuddyGift == null) {
        break missingId;
      }

      id = R.id.ivGiftItemGift;
      ImageView ivGiftItemGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftItemGift == null) {
        break missingId;
      }

      id = R.id.ivGiftItemGiftSum;
      // Looked up as a TextView, matching the field type it is stored in.
      TextView ivGiftItemGiftSum = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftItemGiftSum == null) {
        break missingId;
      }

      id = R.id.ivGiftItemGiftTip;
      ImageView ivGiftItemGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftItemGiftTip == null) {
        break missingId;
      }

      id = R.id.ivOtherAvatar;
      AvatarView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.ivOtherAvatar1;
      AvatarView ivOtherAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar1 == null) {
        break missingId;
      }

      id = R.id.llGiftItemFirst;
      LinearLayout llGiftItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (llGiftItemFirst == null) {
        break missingId;
      }

      id = R.id.llGiftItemFirstNoBuddy;
      LinearLayout llGiftItemFirstNoBuddy = ViewBindings.findChildViewById(rootView, id);
      if (llGiftItemFirstNoBuddy == null) {
        break missingId;
      }

      id = R.id.tvGiftCupidContent;
      TextView tvGiftCupidContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCupidContent == null) {
        break missingId;
      }

      id = R.id.tvGiftCupidRealTip;
      TextView tvGiftCupidRealTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCupidRealTip == null) {
        break missingId;
      }

      id = R.id.tvGiftItemFirstNoBuddyText;
      TextView tvGiftItemFirstNoBuddyText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftItemFirstNoBuddyText == null) {
        break missingId;
      }

      id = R.id.tvGiftItemFirstNoBuddyTip;
      TextView tvGiftItemFirstNoBuddyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftItemFirstNoBuddyTip == null) {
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

      id = R.id.tvSendSameGift;
      TextView tvSendSameGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSameGift == null) {
        break missingId;
      }

      // Reached only when all nineteen checks passed; the cast requires the layout's root element
      // to be a LinearLayout.
      return new ItemChattoCustGiftOtherBinding((LinearLayout) rootView, flGiftItem,
          ivGiftItemFirstGift, ivGiftItemFirstGiftTip, ivGiftItemFirstNoBuddyGift, ivGiftItemGift,
          ivGiftItemGiftSum, ivGiftItemGiftTip, ivOtherAvatar, ivOtherAvatar1, llGiftItemFirst,
          llGiftItemFirstNoBuddy, tvGiftCupidContent, tvGiftCupidRealTip,
          tvGiftItemFirstNoBuddyText, tvGiftItemFirstNoBuddyTip, tvGiftItemFirstText,
          tvGiftItemFirstTip, tvGiftItemTip, tvSendSameGift);
    }
    // getResourceName renders id as package:id/entry for the message. The thrown type is
    // NullPointerException, so a caller that wants to handle a broken layout must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
