/*
 * Binds the eight required children of a LinearLayout-rooted layout into final fields, among them
 * an AvatarView, four ImageViews and two TextViews. The inflate overloads create the layout and
 * hand its root to bind. bind looks up each child by id in declaration order, and the first lookup
 * that returns null ends the search with a NullPointerException carrying that id's resource name.
 * Only bind calls the private constructor, so a returned binding has every field set.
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

public final class ItemChattoVoiceSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVoiceBg;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoicePlaying;

  @NonNull
  public final ImageView ivVoiceStatus;

  @NonNull
  public final TextView tvTextMeetGuide;

  @NonNull
  public final TextView tvVoiceTime;

  private ItemChattoVoiceSelfBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVoiceBg, @NonNull AvatarView ivSelfAvatar,
      @NonNull ImageView ivVoiceBg, @NonNull ImageView ivVoicePlay,
      @NonNull ImageView ivVoicePlaying, @NonNull ImageView ivVoiceStatus,
      @NonNull TextView tvTextMeetGuide, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.flVoiceBg = flVoiceBg;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivVoiceBg = ivVoiceBg;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoicePlaying = ivVoicePlaying;
    this.ivVoiceStatus = ivVoiceStatus;
    this.tvTextMeetGuide = tvTextMeetGuide;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoVoiceSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and its XML layout params unresolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoVoiceSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the addView below, so
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.itemChattoVoiceSelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoVoiceSelfBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here; for example, if the first five views are found and
    // ivVoiceStatus is missing, the break leaves id at R.id.ivVoiceStatus, the message names it,
    // and tvTextMeetGuide and tvVoiceTime are not checked.
    int id;
    missingId: {
      id = R.id.flVoiceBg;
      FrameLayout flVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceBg == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivVoiceBg;
      ImageView ivVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.ivVoicePlay;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.ivVoicePlaying;
      ImageView ivVoicePlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlaying == null) {
        break missingId;
      }

      id = R.id.ivVoiceStatus;
      ImageView ivVoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceStatus == null) {
        break missingId;
      }

      id = R.id.tvTextMeetGuide;
      TextView tvTextMeetGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMeetGuide == null) {
        break missingId;
      }

      id = R.id.tvVoiceTime;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed, so a root of
      // another type surfaces as a ClassCastException, not as the missing-view message.
      return new ItemChattoVoiceSelfBinding((LinearLayout) rootView, flVoiceBg, ivSelfAvatar,
          ivVoiceBg, ivVoicePlay, ivVoicePlaying, ivVoiceStatus, tvTextMeetGuide, tvVoiceTime);
    }
    // getResourceName converts the unresolved id into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
