package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.beauty.nama.ui.CircleImageView;
import com.obnotro.vc.widget.xrecyclerview.SwipeItem;

/**
 * The root is a SwipeItem, so getRoot returns that swipeable container rather than a plain layout.
 */
public final class ItemBlackListBinding implements ViewBinding {

  @NonNull
  public final SwipeItem rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView delBlackBtn;

  @NonNull
  public final TextView cancelBlackBtn;

  @NonNull
  public final TextView nameText;

  /**
   * Two ImageViews and two TextViews share types here. Keep the argument order exactly as
   * declared.
   */
  public ItemBlackListBinding(@NonNull SwipeItem rootView, @NonNull CircleImageView avatarImage,
      @NonNull ImageView levelImage, @NonNull ImageView delBlackBtn,
      @NonNull TextView cancelBlackBtn, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.cancelBlackBtn = cancelBlackBtn;
    this.delBlackBtn = delBlackBtn;
    this.levelImage = levelImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
