/*
 * Holds typed references to the views of the dialog_recommend_gift layout, so callers reach the
 * gift icon, texts and buttons without their own findViewById calls. A caller either uses inflate,
 * which builds the layout from resources and hands the new root to bind, or calls bind directly on
 * a tree already built from that layout. bind looks up all nine required children by id in a fixed
 * order and builds the holder only when every one is found; otherwise it throws, naming the first
 * absent id. Fields never change after construction, and getRoot returns the same RelativeLayout
 * that bind received.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.CenterLineTextView;

public final class DialogRecommendGiftBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, where its static type is RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  /**
   * Typed as TextView, so the view at iv_rec_gift_close must be a TextView or subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final TextView ivRecGiftClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDiamond;

  /**
   * Typed as ImageView, so the layout must place an ImageView or subclass at tv_gift_live, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvGiftLive;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvOk;

  /**
   * Requires the project's CenterLineTextView class, or a subclass, at tv_origin_diamond; a plain
   * TextView there fails the cast in bind.
   */
  @NonNull
  public final CenterLineTextView tvOriginDiamond;

  @NonNull
  public final TextView tvRel;

  /**
   * Private, so bind is the only route to an instance, and every field is therefore known to be
   * non-null.
   */
  private DialogRecommendGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGiftIcon, @NonNull TextView ivRecGiftClose,
      @NonNull LinearLayout llContent, @NonNull TextView tvDiamond, @NonNull ImageView tvGiftLive,
      @NonNull TextView tvGiftName, @NonNull TextView tvOk,
      @NonNull CenterLineTextView tvOriginDiamond, @NonNull TextView tvRel) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.ivRecGiftClose = ivRecGiftClose;
    this.llContent = llContent;
    this.tvDiamond = tvDiamond;
    this.tvGiftLive = tvGiftLive;
    this.tvGiftName = tvGiftName;
    this.tvOk = tvOk;
    this.tvOriginDiamond = tvOriginDiamond;
    this.tvRel = tvRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's XML width
    // and height attributes take effect only once something attaches it with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendGiftBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is requested, so the parent only
    // supplies layout params; this keeps root pointing at the layout's own root instead of the
    // parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.dialog_recommend_gift, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so breaking out of this labeled block leaves id
    // holding the first missing view; lookup order therefore decides which name is reported when
    // several are absent.
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_rec_gift_close;
      TextView ivRecGiftClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecGiftClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_gift_live;
      ImageView tvGiftLive = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLive == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_origin_diamond;
      CenterLineTextView tvOriginDiamond = (CenterLineTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginDiamond == null) {
        break missingId;
      }

      id = R.id.tv_rel;
      TextView tvRel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all nine children
      // were found.
      return new DialogRecommendGiftBinding((RelativeLayout) rootView, ivGiftIcon, ivRecGiftClose,
          llContent, tvDiamond, tvGiftLive, tvGiftName, tvOk, tvOriginDiamond, tvRel);
    }
    // getResourceName yields a full name of the form package:id/entry, for example one ending in
    // id/tv_ok when tv_ok was the first missing view; throwing means callers never receive a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
