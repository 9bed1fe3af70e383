/*
 * Binds layout_chat_voice, a FrameLayout root holding a PressRecordButton from a separate library
 * package and two text views. inflate builds the tree and passes it to bind, which finds the three
 * children by id and builds the instance. Callers then reach the button and the text views through
 * the public final fields.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.libs.tools.audiorecordbtn.PressRecordButton;
import com.lorrebex.qb.R;

/** Generated ViewBinding for {@code layout_chat_voice.xml} */
public final class LayoutChatVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PressRecordButton rbVoiceBn;

  @NonNull
  public final TextView tvChatVoiceTime;

  @NonNull
  public final TextView tvRecodeTip;

  private LayoutChatVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull PressRecordButton rbVoiceBn, @NonNull TextView tvChatVoiceTime,
      @NonNull TextView tvRecodeTip) {
    this.rootView = rootView;
    this.rbVoiceBn = rbVoiceBn;
    this.tvChatVoiceTime = tvChatVoiceTime;
    this.tvRecodeTip = tvRecodeTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatVoiceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. The tree is attached by the
    // addView below, so bind gets the layout's root either way.
    View root = inflater.inflate(R.layout.layout_chat_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rb_voice_bn;
      // The cast to PressRecordButton throws ClassCastException if rb_voice_bn is declared with a
      // different view class.
      PressRecordButton rbVoiceBn = (PressRecordButton) ViewBindings.findChildViewById(rootView, id);
      if (rbVoiceBn == null) {
        break missingId;
      }

      id = R.id.tv_chat_voice_time;
      TextView tvChatVoiceTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatVoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_recode_tip;
      TextView tvRecodeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecodeTip == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. rootView must be a FrameLayout, or this
      // cast throws.
      return new LayoutChatVoiceBinding((FrameLayout) rootView, rbVoiceBn, tvChatVoiceTime,
          tvRecodeTip);
    }
    // For example, if tv_chat_voice_time is missing, rb_voice_bn has already been found, id holds
    // the time view's id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
