/*
 * Binds the dialog_rtc_call layout to one holder with a final field per view. Its LinearLayout
 * root contains a CommonToolBar, an ImageView, four LinearLayouts and five TextViews. The inflate
 * overloads create the tree and defer to bind, which resolves all eleven children in a fixed
 * sequence and builds the holder only when each lookup succeeds. A missing id aborts with a
 * NullPointerException that names it, and a root that is not a LinearLayout fails the cast, so
 * callers receive either a fully populated binding or an exception.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class DialogRtcCallBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind stores the view found under R.id.fl_value_audio here as a LinearLayout, so a view of
   * another class under that id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout flValueAudio;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llValueVideo;

  @NonNull
  public final LinearLayout llVideoCall;

  @NonNull
  public final LinearLayout llVoiceCall;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvAudioOriginPrice;

  @NonNull
  public final TextView tvAudioPrice;

  @NonNull
  public final TextView tvMeStarTip;

  @NonNull
  public final TextView tvVideoOriginPrice;

  @NonNull
  public final TextView tvVideoPrice;

  /**
   * Private: bind is the only caller, and it passes the eleven children in the order the fields
   * are declared, after checking each for null.
   */
  private DialogRtcCallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flValueAudio,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llValueVideo,
      @NonNull LinearLayout llVideoCall, @NonNull LinearLayout llVoiceCall,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvAudioOriginPrice,
      @NonNull TextView tvAudioPrice, @NonNull TextView tvMeStarTip,
      @NonNull TextView tvVideoOriginPrice, @NonNull TextView tvVideoPrice) {
    this.rootView = rootView;
    this.flValueAudio = flValueAudio;
    this.ivVideo = ivVideo;
    this.llValueVideo = llValueVideo;
    this.llVideoCall = llVideoCall;
    this.llVoiceCall = llVoiceCall;
    this.toolbar = toolbar;
    this.tvAudioOriginPrice = tvAudioOriginPrice;
    this.tvAudioPrice = tvAudioPrice;
    this.tvMeStarTip = tvMeStarTip;
    this.tvVideoOriginPrice = tvVideoOriginPrice;
    this.tvVideoPrice = tvVideoPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching.
   */
  @NonNull
  public static DialogRtcCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRtcCallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns this layout's root instead of the parent, so bind sees
    // the right view. Attachment happens afterwards through addView, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rtc_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtcCallBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      id = R.id.fl_value_audio;
      LinearLayout flValueAudio = ViewBindings.findChildViewById(rootView, id);
      if (flValueAudio == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_value_video;
      LinearLayout llValueVideo = ViewBindings.findChildViewById(rootView, id);
      if (llValueVideo == null) {
        break missingId;
      }

      id = R.id.ll_video_call;
      LinearLayout llVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCall == null) {
        break missingId;
      }

      id = R.id.ll_voice_call;
      LinearLayout llVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceCall == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // CommonToolBar is matched by id only; the typed assignment throws ClassCastException if
      // another view class carries R.id.toolbar.
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_audio_origin_price;
      TextView tvAudioOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_audio_price;
      TextView tvAudioPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPrice == null) {
        break missingId;
      }

      id = R.id.tv_me_star_tip;
      TextView tvMeStarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMeStarTip == null) {
        break missingId;
      }

      id = R.id.tv_video_origin_price;
      TextView tvVideoOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_video_price;
      TextView tvVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPrice == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, so no field of the new holder is
      // null.
      return new DialogRtcCallBinding((LinearLayout) rootView, flValueAudio, ivVideo, llValueVideo,
          llVideoCall, llVoiceCall, toolbar, tvAudioOriginPrice, tvAudioPrice, tvMeStarTip,
          tvVideoOriginPrice, tvVideoPrice);
    }
    // Example: if the first five lookups succeed but R.id.toolbar is absent, id still holds
    // R.id.toolbar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
