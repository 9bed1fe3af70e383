/*
 * Gives typed access to the item_chatto_file_self layout, a LinearLayout root with twelve required
 * descendants: a CardView, four ImageViews, an AvatarView, a LinearLayout, a RelativeLayout and
 * four TextViews. Both inflate overloads build the tree and return bind of its root. bind finds
 * each descendant by ID in a fixed order and builds the binding only when none is missing. The
 * public fields are final and refer into the tree that getRoot returns.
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

public final class ItemChattoFileSelfBinding implements ViewBinding {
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
   * bind casts the view at iv_self_avatar to the project AvatarView class, so the layout must
   * declare that class or a subclass there.
   */
  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final ImageView ivStatus;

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

  @NonNull
  public final TextView tvTextMeetGuide;

  /**
   * Private, with bind as its only caller, which supplies a non-null view for each of the twelve
   * fields plus the root.
   */
  private ItemChattoFileSelfBinding(@NonNull LinearLayout rootView, @NonNull CardView cardImage,
      @NonNull ImageView ivChatImageImage, @NonNull ImageView ivChatVideoPlay,
      @NonNull ImageView ivFileGift, @NonNull AvatarView ivSelfAvatar, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llFileGift, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvChatVideoTime, @NonNull TextView tvFileGift, @NonNull TextView tvReadTip,
      @NonNull TextView tvTextMeetGuide) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.ivChatImageImage = ivChatImageImage;
    this.ivChatVideoPlay = ivChatVideoPlay;
    this.ivFileGift = ivFileGift;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivStatus = ivStatus;
    this.llFileGift = llFileGift;
    this.rlImage = rlImage;
    this.tvChatVideoTime = tvChatVideoTime;
    this.tvFileGift = tvFileGift;
    this.tvReadTip = tvReadTip;
    this.tvTextMeetGuide = tvTextMeetGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoFileSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoFileSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent set layout params without adding
    // the view; the addView below attaches it when requested.
    View root = inflater.inflate(R.layout.item_chatto_file_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoFileSelfBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its search, so a break leaves id naming the missing view,
    // and the code after the block reports it.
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

      id = R.id.iv_self_avatar;
      // A view found here that is not an AvatarView fails the cast with ClassCastException, not
      // the missing-view error.
      AvatarView ivSelfAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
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

      // This is the twelfth and last lookup; if it fails, id holds the tv_text_meet_guide ID when
      // control leaves the block.
      id = R.id.tv_text_meet_guide;
      TextView tvTextMeetGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextMeetGuide == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned non-null; the cast requires the root to be a
      // LinearLayout.
      return new ItemChattoFileSelfBinding((LinearLayout) rootView, cardImage, ivChatImageImage,
          ivChatVideoPlay, ivFileGift, ivSelfAvatar, ivStatus, llFileGift, rlImage,
          tvChatVideoTime, tvFileGift, tvReadTip, tvTextMeetGuide);
    }
    // getResourceName turns the numeric ID into package:id/name form, for example ending in
    // id/iv_status when that view is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
