/*
 * Gives typed access to the item_chatto_file_other layout, a LinearLayout root with eleven
 * required descendants: a CardView, four ImageViews, an AvatarView, a LinearLayout, a
 * RelativeLayout and three TextViews. The inflate overloads create the tree and always finish in
 * bind. bind looks up the descendants in a fixed order and calls the private constructor only when
 * all are found. Fields are final and set once, so a binding stays tied to the tree it was built
 * from.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

public final class ItemChattoFileOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView ivChatImageImage;

  @NonNull
  public final ImageView ivChatVideoPlay;

  @NonNull
  public final ImageView ivFileGift;

  /**
   * AvatarView is a project widget; bind casts the view found at iv_other_avatar to it, so that ID
   * must belong to an AvatarView or a subclass.
   */
  @NonNull
  public final AvatarView ivOtherAvatar;

  @NonNull
  public final ImageView ivPicGuide;

  @NonNull
  public final LinearLayout llFileGift;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvChatVideoTime;

  @NonNull
  public final TextView tvFileGift;

  @NonNull
  public final TextView tvReadTip;

  /**
   * Private and reached only from bind, which guarantees that every argument is non-null and
   * belongs to the tree under rootView.
   */
  private ItemChattoFileOtherBinding(@NonNull LinearLayout rootView, @NonNull CardView cardImage,
      @NonNull ImageView ivChatImageImage, @NonNull ImageView ivChatVideoPlay,
      @NonNull ImageView ivFileGift, @NonNull AvatarView ivOtherAvatar,
      @NonNull ImageView ivPicGuide, @NonNull LinearLayout llFileGift,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvChatVideoTime,
      @NonNull TextView tvFileGift, @NonNull TextView tvReadTip) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.ivChatImageImage = ivChatImageImage;
    this.ivChatVideoPlay = ivChatVideoPlay;
    this.ivFileGift = ivFileGift;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivPicGuide = ivPicGuide;
    this.llFileGift = llFileGift;
    this.rlImage = rlImage;
    this.tvChatVideoTime = tvChatVideoTime;
    this.tvFileGift = tvFileGift;
    this.tvReadTip = tvReadTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoFileOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoFileOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only lends layout params; attaching
    // happens once, below, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatto_file_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoFileOtherBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so breaking out of this labeled block leaves id holding
    // the first ID that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.card_image;
      CardView cardImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.iv_chat_image_image;
      ImageView ivChatImageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatImageImage == null) {
        break missingId;
      }

      id = R.id.iv_chat_video_play;
      ImageView ivChatVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_file_gift;
      ImageView ivFileGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFileGift == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      // A view with this ID but of another class passes the null check and fails in the cast with
      // ClassCastException instead.
      AvatarView ivOtherAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pic_guide;
      ImageView ivPicGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicGuide == null) {
        break missingId;
      }

      id = R.id.ll_file_gift;
      LinearLayout llFileGift = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFileGift == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_chat_video_time;
      TextView tvChatVideoTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_file_gift;
      TextView tvFileGift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileGift == null) {
        break missingId;
      }

      id = R.id.tv_read_tip;
      TextView tvReadTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReadTip == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root is cast to LinearLayout here, so a
      // root of another type throws ClassCastException.
      return new ItemChattoFileOtherBinding((LinearLayout) rootView, cardImage, ivChatImageImage,
          ivChatVideoPlay, ivFileGift, ivOtherAvatar, ivPicGuide, llFileGift, rlImage,
          tvChatVideoTime, tvFileGift, tvReadTip);
    }
    // For example, if rl_image were missing, the first six lookups succeed, id equals the rl_image
    // ID, and the message ends with its package:id/rl_image resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
