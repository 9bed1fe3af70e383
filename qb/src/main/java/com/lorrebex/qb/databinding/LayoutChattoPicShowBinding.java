/*
 * Turns the picture/video viewer layout into one object holding typed references to its root
 * FrameLayout and child views. Both inflate overloads end in bind, and bind can also be called on
 * a view inflated elsewhere. bind looks up each child by ID, stops at the first absent one and
 * throws, and calls the private constructor only when every lookup succeeds. All references are
 * final and set once, so the binding has no mutable state and needs no call order after it is
 * built.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.libs.view.ZoomImageView;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.VideoPlayView;

/**
 * Binds the picture/video viewer layout; all ten child views are required and resolved only in
 * bind.
 */
public final class LayoutChattoPicShowBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, kept as a FrameLayout so getRoot needs no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flChatImageShowGiftClose;

  @NonNull
  public final ImageView icChatImageShowClose;

  @NonNull
  public final ZoomImageView ivChatImageShow;

  @NonNull
  public final ImageView ivUnclockGift;

  @NonNull
  public final TextView tvChatImageShowUnlock;

  @NonNull
  public final TextView tvPrivatePicDiamond;

  @NonNull
  public final TextView tvPrivatePicSum;

  @NonNull
  public final TextView tvPrivatePicTemperature;

  @NonNull
  public final TextView tvUnclockTip;

  @NonNull
  public final VideoPlayView viewChatVideoShow;

  /**
   * Private, so every instance comes out of bind, which passes only non-null views found under the
   * root.
   */
  private LayoutChattoPicShowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flChatImageShowGiftClose, @NonNull ImageView icChatImageShowClose,
      @NonNull ZoomImageView ivChatImageShow, @NonNull ImageView ivUnclockGift,
      @NonNull TextView tvChatImageShowUnlock, @NonNull TextView tvPrivatePicDiamond,
      @NonNull TextView tvPrivatePicSum, @NonNull TextView tvPrivatePicTemperature,
      @NonNull TextView tvUnclockTip, @NonNull VideoPlayView viewChatVideoShow) {
    this.rootView = rootView;
    this.flChatImageShowGiftClose = flChatImageShowGiftClose;
    this.icChatImageShowClose = icChatImageShowClose;
    this.ivChatImageShow = ivChatImageShow;
    this.ivUnclockGift = ivUnclockGift;
    this.tvChatImageShowUnlock = tvChatImageShowUnlock;
    this.tvPrivatePicDiamond = tvPrivatePicDiamond;
    this.tvPrivatePicSum = tvPrivatePicSum;
    this.tvPrivatePicTemperature = tvPrivatePicTemperature;
    this.tvUnclockTip = tvUnclockTip;
    this.viewChatVideoShow = viewChatVideoShow;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers can use
   * FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment; the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static LayoutChattoPicShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattoPicShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding happens below so the view is attached at
    // most once.
    View root = inflater.inflate(R.layout.layoutChattoPicShow, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutChattoPicShowBinding bind(@NonNull View rootView) {
    // Needs no initializer: Java's definite-assignment rule is met because the first statement in
    // the labeled block sets it before any break can happen.
    int id;
    // id is updated before every lookup, so after a break it identifies the first missing view.
    missingId: {
      id = R.id.flChatImageShowGiftClose;
      // findChildViewById is generic, so assigning its result to a typed local inserts a cast; a
      // view with this ID but another class throws ClassCastException rather than being reported
      // missing.
      FrameLayout flChatImageShowGiftClose = ViewBindings.findChildViewById(rootView, id);
      if (flChatImageShowGiftClose == null) {
        break missingId;
      }

      id = R.id.icChatImageShowClose;
      ImageView icChatImageShowClose = ViewBindings.findChildViewById(rootView, id);
      if (icChatImageShowClose == null) {
        break missingId;
      }

      id = R.id.ivChatImageShow;
      // The layout must declare this view as a ZoomImageView or a subclass, since the typed local
      // forces a cast at this assignment.
      ZoomImageView ivChatImageShow = ViewBindings.findChildViewById(rootView, id);
      if (ivChatImageShow == null) {
        break missingId;
      }

      id = R.id.ivUnclockGift;
      ImageView ivUnclockGift = ViewBindings.findChildViewById(rootView, id);
      if (ivUnclockGift == null) {
        break missingId;
      }

      id = R.id.tvChatImageShowUnlock;
      TextView tvChatImageShowUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvChatImageShowUnlock == null) {
        break missingId;
      }

      id = R.id.tvPrivatePicDiamond;
      TextView tvPrivatePicDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePicDiamond == null) {
        break missingId;
      }

      id = R.id.tvPrivatePicSum;
      TextView tvPrivatePicSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePicSum == null) {
        break missingId;
      }

      id = R.id.tvPrivatePicTemperature;
      TextView tvPrivatePicTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePicTemperature == null) {
        break missingId;
      }

      id = R.id.tvUnclockTip;
      TextView tvUnclockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnclockTip == null) {
        break missingId;
      }

      id = R.id.viewChatVideoShow;
      // Checked last, so this view is reported only when all nine earlier lookups succeeded; with
      // both tvUnclockTip and this view absent, the message names tvUnclockTip.
      VideoPlayView viewChatVideoShow = ViewBindings.findChildViewById(rootView, id);
      if (viewChatVideoShow == null) {
        break missingId;
      }

      // Casting the root to FrameLayout assumes the layout root stays a FrameLayout; changing it
      // would fail here.
      return new LayoutChattoPicShowBinding((FrameLayout) rootView, flChatImageShowGiftClose,
          icChatImageShowClose, ivChatImageShow, ivUnclockGift, tvChatImageShowUnlock,
          tvPrivatePicDiamond, tvPrivatePicSum, tvPrivatePicTemperature, tvUnclockTip,
          viewChatVideoShow);
    }
    // Only reachable via break, so the resource name always belongs to the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus getResourceName's package:type/entry string, so a
    // missing tvUnclockTip gives a message ending in id/tvUnclockTip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
