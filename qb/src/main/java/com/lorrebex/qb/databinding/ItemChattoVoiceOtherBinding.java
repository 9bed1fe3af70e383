/*
 * Binds the six required children of a LinearLayout-rooted layout, including an AvatarView, into
 * final fields set once by the private constructor. The inflate overloads create the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only bind calls the constructor, so a
 * returned binding has no null field.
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

public final class ItemChattoVoiceOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVoiceBg;

  @NonNull
  public final AvatarView ivOtherAvatar;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoicePlaying;

  @NonNull
  public final TextView tvVoiceTime;

  private ItemChattoVoiceOtherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVoiceBg, @NonNull AvatarView ivOtherAvatar,
      @NonNull ImageView ivVoiceBg, @NonNull ImageView ivVoicePlay,
      @NonNull ImageView ivVoicePlaying, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.flVoiceBg = flVoiceBg;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivVoiceBg = ivVoiceBg;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoicePlaying = ivVoicePlaying;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoVoiceOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoVoiceOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params during inflation; the explicit addView below
    // does the attaching, so passing attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.itemChattoVoiceOther, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoVoiceOtherBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so a break leaves it on the missing view: if flVoiceBg and
    // ivOtherAvatar are found but ivVoiceBg is not, the message names R.id.ivVoiceBg and the
    // remaining three ids are never checked.
    int id;
    missingId: {
      id = R.id.flVoiceBg;
      FrameLayout flVoiceBg = ViewBindings.findChildViewById(rootView, id);
      if (flVoiceBg == null) {
        break missingId;
      }

      id = R.id.ivOtherAvatar;
      AvatarView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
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

      id = R.id.tvVoiceTime;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a root of another type
      // fails with a ClassCastException rather than the missing-view message.
      return new ItemChattoVoiceOtherBinding((LinearLayout) rootView, flVoiceBg, ivOtherAvatar,
          ivVoiceBg, ivVoicePlay, ivVoicePlaying, tvVoiceTime);
    }
    // getResourceName gives the package:type/name form of the unresolved id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
