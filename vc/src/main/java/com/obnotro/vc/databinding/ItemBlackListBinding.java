/*
 * Holds the views of one list row whose root is a SwipeItem: an avatar, two images and two texts.
 * bind is the only factory; it takes an already-inflated row and passes each view to the
 * constructor by position.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

import com.obnotro.common.widget.CircleImageView;
import com.obnotro.vc.widget.xrecyclerview.SwipeItem;

/**
 * The root is a SwipeItem, so getRoot returns that swipeable container rather than a plain layout.
 */
public final class ItemBlackListBinding implements ViewBinding {

  @NonNull
  public final SwipeItem rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView nameText;

  /**
   * Two ImageViews and two TextViews share types here. Keep the argument order exactly as
   * declared.
   */
  public ItemBlackListBinding(@NonNull SwipeItem rootView, @NonNull CircleImageView civAvatar,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull TextView actionText, @NonNull TextView nameText) {
    // Assignment order differs from parameter order, but each field takes its same-named argument,
    // so the order here has no effect.
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.actionText = actionText;
    this.secondImage = secondImage;
    this.firstImage = firstImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Views are found with root.findViewById in constructor order, first_image before second_image
   * and action_text before name_text. The root must be a SwipeItem, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public static ItemBlackListBinding bind(@NonNull View root) {
    return new ItemBlackListBinding((SwipeItem) root, root.findViewById(R.id.civ_avatar), root.findViewById(R.id.first_image),
        root.findViewById(R.id.second_image), root.findViewById(R.id.action_text), root.findViewById(R.id.name_text));
  }
}
