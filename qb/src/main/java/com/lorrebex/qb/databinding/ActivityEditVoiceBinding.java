/*
 * Wraps R.layout.activityEditVoice, whose root must be a ConstraintLayout, and exposes seven of
 * its children, one of them an AudioRecordButton from the com.lorrebex.libs package. Both inflate
 * overloads end in bind. bind checks each child by id in a fixed order and either returns a
 * complete binding or throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.tools.audiorecordbtn.AudioRecordButton;
import com.lorrebex.qb.R;

public final class ActivityEditVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioRecordButton audioRecordBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearAudio;

  @NonNull
  public final ImageView ivUseAudio;

  @NonNull
  public final TextView tvRegisterSelfIntroTitle;

  @NonNull
  public final TextView tvSelfIntroTimeText;

  @NonNull
  public final TextView tvSelfIntroTips;

  /**
   * Only stores the references; bind has already null-checked them, which is why the constructor
   * is private.
   */
  private ActivityEditVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioRecordButton audioRecordBtn, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearAudio, @NonNull ImageView ivUseAudio,
      @NonNull TextView tvRegisterSelfIntroTitle, @NonNull TextView tvSelfIntroTimeText,
      @NonNull TextView tvSelfIntroTips) {
    this.rootView = rootView;
    this.audioRecordBtn = audioRecordBtn;
    this.ivBack = ivBack;
    this.ivClearAudio = ivClearAudio;
    this.ivUseAudio = ivUseAudio;
    this.tvRegisterSelfIntroTitle = tvRegisterSelfIntroTitle;
    this.tvSelfIntroTimeText = tvSelfIntroTimeText;
    this.tvSelfIntroTips = tvSelfIntroTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left unattached, and no parent is available to build
    // LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVoiceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent. parent
    // only contributes LayoutParams here, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activityEditVoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Lookups start with audioRecordBtn, so that id is the one
   * reported when it and later views are all missing.
   */
  @NonNull
  public static ActivityEditVoiceBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id set.
    int id;
    missingId: {
      id = R.id.audioRecordBtn;
      // If the view with this id is not an AudioRecordButton, the generic result is cast at this
      // assignment and throws ClassCastException rather than reaching the null check.
      AudioRecordButton audioRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordBtn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearAudio;
      ImageView ivClearAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAudio == null) {
        break missingId;
      }

      id = R.id.ivUseAudio;
      ImageView ivUseAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivUseAudio == null) {
        break missingId;
      }

      id = R.id.tvRegisterSelfIntroTitle;
      TextView tvRegisterSelfIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSelfIntroTitle == null) {
        break missingId;
      }

      id = R.id.tvSelfIntroTimeText;
      TextView tvSelfIntroTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroTimeText == null) {
        break missingId;
      }

      id = R.id.tvSelfIntroTips;
      TextView tvSelfIntroTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroTips == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the ConstraintLayout cast can still
      // fail for a layout with a different root type.
      return new ActivityEditVoiceBinding((ConstraintLayout) rootView, audioRecordBtn, ivBack,
          ivClearAudio, ivUseAudio, tvRegisterSelfIntroTitle, tvSelfIntroTimeText, tvSelfIntroTips);
    }
    // Turns the failed id into its resource name for the message, so the error names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
