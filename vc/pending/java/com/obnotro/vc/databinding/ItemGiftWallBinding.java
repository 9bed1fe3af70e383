package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one gift wall cell: an icon with count and description TextViews under a LinearLayout
 * root.
 */
public final class ItemGiftWallBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftDesc;

  @NonNull
  public final ImageView giftIcon;

  /**
   * The icon comes first in the parameters but last among the fields. The count and description
   * TextViews must not be swapped.
   */
  public ItemGiftWallBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftIcon,
      @NonNull TextView giftCount, @NonNull TextView giftDesc) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftDesc = giftDesc;
    this.giftIcon = giftIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
