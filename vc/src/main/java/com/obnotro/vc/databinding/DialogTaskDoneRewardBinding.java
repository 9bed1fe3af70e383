package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated dialog layout. Each field is fixed at construction and is never
 * reassigned.
 */
public final class DialogTaskDoneRewardBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored in field order. Each parameter is matched by name, so callers must pass
   * views in this exact order.
   */
  public DialogTaskDoneRewardBinding(@NonNull FrameLayout rootView, @NonNull TextView actionText,
      @NonNull TextView rewardText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.rewardText = rewardText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
