/*
 * Binds the item_recommend layout, a ConstraintLayout with thirteen required child views: seven
 * ImageViews, two SvgaViews, three TextViews and one OnlineView. The inflate overloads inflate the
 * layout and forward its root to bind. bind looks up the ids in field order and either constructs
 * the holder with all thirteen views or throws a NullPointerException naming the first absent id.
 * The holder keeps no state other than these final view references, captured once.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.OnlineView;
import com.lorrebex.qb.widget.SvgaView;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * This field is typed SvgaView even though its prefix matches the ImageView fields. The layout
   * must therefore declare iv_card_frame with that class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SvgaView ivCardFrame;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCrush;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final SvgaView svgaCrush;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final OnlineView viewOnline;

  private ItemRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull SvgaView ivCardFrame, @NonNull ImageView ivChat, @NonNull ImageView ivCrush,
      @NonNull ImageView ivVerify, @NonNull ImageView ivVideo, @NonNull ImageView ivVideoCall,
      @NonNull ImageView ivVip, @NonNull SvgaView svgaCrush, @NonNull TextView tvAge,
      @NonNull TextView tvCountry, @NonNull TextView tvName, @NonNull OnlineView viewOnline) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCardFrame = ivCardFrame;
    this.ivChat = ivChat;
    this.ivCrush = ivCrush;
    this.ivVerify = ivVerify;
    this.ivVideo = ivVideo;
    this.ivVideoCall = ivVideoCall;
    this.ivVip = ivVip;
    this.svgaCrush = svgaCrush;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView yields the same attached result
    // as letting the inflater attach the view. However, the inflate result is always the layout
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first miss, so only one missing id is reported per call even when
   * several are absent. Correcting that one can expose the next on a later run.
   */
  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_card_frame;
      // The generic lookup is cast to the declared type at assignment. A view with this id of
      // another class throws ClassCastException rather than reaching the missing-id path.
      SvgaView ivCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFrame == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_crush;
      ImageView ivCrush = ViewBindings.findChildViewById(rootView, id);
      if (ivCrush == null) {
        break missingId;
      }

      id = R.id.iv_verify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.svga_crush;
      SvgaView svgaCrush = ViewBindings.findChildViewById(rootView, id);
      if (svgaCrush == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is the last of the thirteen checks. If the twelve before it all succeed and
      // view_online is absent, the exception names view_online.
      id = R.id.view_online;
      OnlineView viewOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewOnline == null) {
        break missingId;
      }

      return new ItemRecommendBinding((ConstraintLayout) rootView, ivAvatar, ivCardFrame, ivChat,
          ivCrush, ivVerify, ivVideo, ivVideoCall, ivVip, svgaCrush, tvAge, tvCountry, tvName,
          viewOnline);
    }
    // getResourceName returns a "package:type/entry" string, so the message ends with something
    // like "com.lorrebex.qb:id/tv_age" for the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
