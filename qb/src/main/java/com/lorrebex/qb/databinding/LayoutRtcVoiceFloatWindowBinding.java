/*
 * Binds the layout_rtc_voice_float_window layout, a LinearLayout root with diamond and time text
 * views, to final fields. bind looks up tv_diamond and then tv_time, and builds the instance only
 * if both exist. The inflate overloads route through bind as well.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class LayoutRtcVoiceFloatWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvTime;

  private LayoutRtcVoiceFloatWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDiamond, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDiamond = tvDiamond;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRtcVoiceFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRtcVoiceFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rtc_voice_float_window, parent, false);
    // Adds the root by hand after inflating it detached; a null parent with a true flag throws
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRtcVoiceFloatWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new LayoutRtcVoiceFloatWindowBinding((LinearLayout) rootView, tvDiamond, tvTime);
    }
    // Reports the id that broke out of the block above, for example tv_diamond when both children
    // are absent, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
