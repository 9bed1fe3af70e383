package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.common.widget.SVGAView;

/**
 * Same view set and constructor order as ItemBigDailyCheckBinding. Keep the two in step when
 * either layout changes.
 */
public final class ItemDailyCheckBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SVGAView acceptBtn;

  @NonNull
  public final View diver;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvDayZs;

  @NonNull
  public final TextView tvScore;

  /**
   * Parameter order (icon, acceptBtn, tvDayZs, tvScore, diver) differs from field order. The two
   * TextViews are easy to swap without a compile error.
   */
  public ItemDailyCheckBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull SVGAView acceptBtn, @NonNull TextView tvDayZs, @NonNull TextView tvScore,
      @NonNull View diver) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.diver = diver;
    this.icon = icon;
    this.tvDayZs = tvDayZs;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
