/*
 * Gives typed access to the views of the activity_rtc_video layout. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up thirty-one child views by id and
 * passes them, with the root, to a private constructor. The resulting object keeps one final
 * reference per view, so callers read views through fields instead of repeated lookups. bind can
 * also be called on its own for a root inflated elsewhere, but it then demands that every listed
 * id be present under that root and that the root itself be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.beauty.control.FaceBeautyControlView;
import com.lorrebex.qb.R;
import com.lorrebex.qb.features.rtc.RtcTextChatInputView;
import com.lorrebex.qb.features.rtc.RtcTextChatMessageView;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.ClickableRecyclerView;
import com.lorrebex.qb.widget.GiftShowView;
import com.lorrebex.qb.widget.SvgaView;

public final class ActivityRtcVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; its ConstraintLayout type
   * rests on the cast made at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once in the constructor to a view found under the root; bind
   * refuses to build a binding when any lookup fails, so none of these fields is null on a
   * constructed instance.
   */
  @NonNull
  public final FaceBeautyControlView beautyView;

  @NonNull
  public final RtcTextChatMessageView chatView;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final GiftShowView flShowGift;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout flVideoSmall;

  @NonNull
  public final RtcTextChatInputView inputView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llRechargeTip;

  @NonNull
  public final LinearLayout llState;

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
  public final TextView tvRechargeTip;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way in is bind, which guarantees every argument was found. The parameter
   * order must match the argument order of the call at the end of bind: many parameters share a
   * type such as ImageView or TextView, and a swap would still compile but wire the wrong view to
   * a field.
   */
  private ActivityRtcVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FaceBeautyControlView beautyView, @NonNull RtcTextChatMessageView chatView,
      @NonNull FrameLayout flChat, @NonNull GiftShowView flShowGift, @NonNull FrameLayout flVideo,
      @NonNull FrameLayout flVideoSmall, @NonNull RtcTextChatInputView inputView,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivBeauty, @NonNull ImageView ivBg,
      @NonNull ImageView ivCamera, @NonNull ImageView ivDiamond, @NonNull ImageView ivEnd,
      @NonNull ImageView ivFloat, @NonNull ImageView ivGift, @NonNull ImageView ivKeyboard,
      @NonNull ImageView ivLoading, @NonNull ImageView ivSpeaker, @NonNull LinearLayout llChat,
      @NonNull LinearLayout llDiamond, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llRechargeTip, @NonNull LinearLayout llState,
      @NonNull ClickableRecyclerView rvGiftShowList, @NonNull SvgaView svgaGiftTip,
      @NonNull TextView tvAge, @NonNull TextView tvDiamond, @NonNull TextView tvName,
      @NonNull TextView tvRechargeTip, @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.beautyView = beautyView;
    this.chatView = chatView;
    this.flChat = flChat;
    this.flShowGift = flShowGift;
    this.flVideo = flVideo;
    this.flVideoSmall = flVideoSmall;
    this.inputView = inputView;
    this.ivAvatar = ivAvatar;
    this.ivBeauty = ivBeauty;
    this.ivBg = ivBg;
    this.ivCamera = ivCamera;
    this.ivDiamond = ivDiamond;
    this.ivEnd = ivEnd;
    this.ivFloat = ivFloat;
    this.ivGift = ivGift;
    this.ivKeyboard = ivKeyboard;
    this.ivLoading = ivLoading;
    this.ivSpeaker = ivSpeaker;
    this.llChat = llChat;
    this.llDiamond = llDiamond;
    this.llInfo = llInfo;
    this.llRechargeTip = llRechargeTip;
    this.llState = llState;
    this.rvGiftShowList = rvGiftShowList;
    this.svgaGiftTip = svgaGiftTip;
    this.tvAge = tvAge;
    this.tvDiamond = tvDiamond;
    this.tvName = tvName;
    this.tvRechargeTip = tvRechargeTip;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the root as a ConstraintLayout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is attached nowhere, so
   * the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static ActivityRtcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it; attachment stays
    // false here and is done by the explicit addView below, so that bind always receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_rtc_video, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and either returns a complete binding or throws;
   * it inflates nothing, so rootView must already be the root of this layout.
   */
  @NonNull
  public static ActivityRtcVideoBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the first lookup
    // that failed.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with a single
    // break, skipping the remaining lookups and the constructor call.
    missingId: {
      id = R.id.beauty_view;
      // findChildViewById searches the views under rootView and yields null when none carries the
      // id; the result is assigned to the declared type, so a view of another class under this id
      // fails with a ClassCastException rather than a null.
      FaceBeautyControlView beautyView = ViewBindings.findChildViewById(rootView, id);
      if (beautyView == null) {
        break missingId;
      }

      id = R.id.chat_view;
      RtcTextChatMessageView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.fl_show_gift;
      GiftShowView flShowGift = ViewBindings.findChildViewById(rootView, id);
      if (flShowGift == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.fl_video_small;
      FrameLayout flVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (flVideoSmall == null) {
        break missingId;
      }

      id = R.id.input_view;
      RtcTextChatInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_beauty;
      ImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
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

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_speaker;
      ImageView ivSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeaker == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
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

      id = R.id.ll_recharge_tip;
      LinearLayout llRechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeTip == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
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

      id = R.id.tv_recharge_tip;
      TextView tvRechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTip == null) {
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout, and that check comes only after all children were found.
      return new ActivityRtcVideoBinding((ConstraintLayout) rootView, beautyView, chatView, flChat,
          flShowGift, flVideo, flVideoSmall, inputView, ivAvatar, ivBeauty, ivBg, ivCamera,
          ivDiamond, ivEnd, ivFloat, ivGift, ivKeyboard, ivLoading, ivSpeaker, llChat, llDiamond,
          llInfo, llRechargeTip, llState, rvGiftShowList, svgaGiftTip, tvAge, tvDiamond, tvName,
          tvRechargeTip, tvState, tvTime);
    }
    // Worked case: if beauty_view and tv_time are both absent, the first check breaks with id
    // equal to R.id.beauty_view, so only that name, in the package:type/entry form from
    // getResourceName, reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resource name
    // rather than the raw integer, so the missing view can be identified from the stack trace
    // alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
