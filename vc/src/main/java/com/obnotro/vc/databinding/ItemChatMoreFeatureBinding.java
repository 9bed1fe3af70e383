package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one feature cell: an icon and a label under a LinearLayout root.
 */
public final class ItemChatMoreFeatureBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView featureImg;

  @NonNull
  public final TextView featureText;

  public ItemChatMoreFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView featureImg, @NonNull TextView featureText) {
    this.rootView = rootView;
    this.featureImg = featureImg;
    this.featureText = featureText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
