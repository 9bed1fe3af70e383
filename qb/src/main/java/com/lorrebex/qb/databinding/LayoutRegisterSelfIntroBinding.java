/*
 * Inflates layout_register_self_intro and binds its ConstraintLayout root to seven children found
 * by id: an AudioRecordButton, two ImageViews and four TextViews. The inflate overloads produce
 * the tree and hand it to bind, which also works on a tree inflated elsewhere. bind queries the
 * ids in a fixed order and either returns a complete binding or throws, naming the first absent
 * id. After construction the binding only hands out the stored references and never searches the
 * tree again.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.tools.audiorecordbtn.AudioRecordButton;
import com.lorrebex.qb.R;

public final class LayoutRegisterSelfIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AudioRecordButton; the lookup in bind casts to this class, so the view with this id
   * must be an instance of it.
   */
  @NonNull
  public final AudioRecordButton audioRecordBtn;

  @NonNull
  public final ImageView ivClearAudio;

  @NonNull
  public final ImageView ivUseAudio;

  @NonNull
  public final TextView tvRegisterSelfIntroTitle;

  @NonNull
  public final TextView tvSelfIntroSecTitle;

  @NonNull
  public final TextView tvSelfIntroTimeText;

  @NonNull
  public final TextView tvSelfIntroTips;

  private LayoutRegisterSelfIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioRecordButton audioRecordBtn, @NonNull ImageView ivClearAudio,
      @NonNull ImageView ivUseAudio, @NonNull TextView tvRegisterSelfIntroTitle,
      @NonNull TextView tvSelfIntroSecTitle, @NonNull TextView tvSelfIntroTimeText,
      @NonNull TextView tvSelfIntroTips) {
    this.rootView = rootView;
    this.audioRecordBtn = audioRecordBtn;
    this.ivClearAudio = ivClearAudio;
    this.ivUseAudio = ivUseAudio;
    this.tvRegisterSelfIntroTitle = tvRegisterSelfIntroTitle;
    this.tvSelfIntroSecTitle = tvSelfIntroSecTitle;
    this.tvSelfIntroTimeText = tvSelfIntroTimeText;
    this.tvSelfIntroTips = tvSelfIntroTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterSelfIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterSelfIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_register_self_intro, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params the inflater derived
      // from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterSelfIntroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.audio_record_btn;
      // findChildViewById looks only below rootView, so a root that itself carries
      // audio_record_btn would not count as a match.
      AudioRecordButton audioRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordBtn == null) {
        break missingId;
      }

      id = R.id.iv_clear_audio;
      ImageView ivClearAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAudio == null) {
        break missingId;
      }

      id = R.id.iv_use_audio;
      ImageView ivUseAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivUseAudio == null) {
        break missingId;
      }

      id = R.id.tv_register_self_intro_title;
      TextView tvRegisterSelfIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSelfIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_self_intro_sec_title;
      TextView tvSelfIntroSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroSecTitle == null) {
        break missingId;
      }

      id = R.id.tv_self_intro_time_text;
      TextView tvSelfIntroTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroTimeText == null) {
        break missingId;
      }

      id = R.id.tv_self_intro_tips;
      TextView tvSelfIntroTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroTips == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only now, so a root of the wrong type with all seven
      // ids present fails here with ClassCastException.
      return new LayoutRegisterSelfIntroBinding((ConstraintLayout) rootView, audioRecordBtn,
          ivClearAudio, ivUseAudio, tvRegisterSelfIntroTitle, tvSelfIntroSecTitle,
          tvSelfIntroTimeText, tvSelfIntroTips);
    }
    // Example: a tree lacking only tv_self_intro_tips passes six lookups, breaks at the seventh
    // and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
