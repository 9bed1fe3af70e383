package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the root FrameLayout, with no child views exposed.
 */
public final class ItemDiamondHistoryEmptyBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  public ItemDiamondHistoryEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
