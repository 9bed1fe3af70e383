/*
 * Binds the layout_rtc_video_float_window layout, whose FrameLayout root holds a video container
 * and a diamond text view, to final fields. Inflation goes through bind, which checks fl_video and
 * then tv_diamond and throws for the first one it cannot find.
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
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class LayoutRtcVideoFloatWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final TextView tvDiamond;

  private LayoutRtcVideoFloatWindowBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull TextView tvDiamond) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.tvDiamond = tvDiamond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRtcVideoFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRtcVideoFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rtc_video_float_window, parent, false);
    // Attaching is done here rather than by the inflater, so a true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRtcVideoFloatWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must itself be a FrameLayout or the cast
      // throws.
      return new LayoutRtcVideoFloatWindowBinding((FrameLayout) rootView, flVideo, tvDiamond);
    }
    // id still holds the lookup that failed; if fl_video is absent, tv_diamond is never looked up
    // and fl_video is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
