/*
 * Binds the item_rtc_gift layout, a LinearLayout with two ImageViews and three TextViews. The
 * inflate overloads inflate R.layout.item_rtc_gift and pass the root to bind, which can also bind
 * a view inflated elsewhere. bind resolves iv_avatar, iv_gift_icon, tv_gift_receiver,
 * tv_gift_sender and tv_gift_sum in that order. It returns a holder only when all five exist;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.qb.R;

public final class ItemRtcGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final TextView tvGiftReceiver;

  @NonNull
  public final TextView tvGiftSender;

  @NonNull
  public final TextView tvGiftSum;

  private ItemRtcGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGiftIcon, @NonNull TextView tvGiftReceiver,
      @NonNull TextView tvGiftSender, @NonNull TextView tvGiftSum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftReceiver = tvGiftReceiver;
    this.tvGiftSender = tvGiftSender;
    this.tvGiftSum = tvGiftSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRtcGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRtcGiftBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so the parent only contributes layout parameters. The
    // explicit addView then attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_rtc_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRtcGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_receiver;
      TextView tvGiftReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReceiver == null) {
        break missingId;
      }

      id = R.id.tv_gift_sender;
      TextView tvGiftSender = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSender == null) {
        break missingId;
      }

      id = R.id.tv_gift_sum;
      TextView tvGiftSum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSum == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a wrong root type shows
      // up as a ClassCastException, not as a missing-view message.
      return new ItemRtcGiftBinding((LinearLayout) rootView, ivAvatar, ivGiftIcon, tvGiftReceiver,
          tvGiftSender, tvGiftSum);
    }
    // Only the first gap is reported. For example, with tv_gift_sender and tv_gift_sum both
    // absent, the message names tv_gift_sender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
