/*
 * Binds the item_level_medal layout, whose whole tree is one ImageView. inflate creates it and
 * optionally attaches it, and bind wraps it.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemLevelMedalBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as the root, because bind passes the one view for both
   * constructor arguments.
   */
  @NonNull
  public final ImageView ivLevelMedal;

  private ItemLevelMedalBinding(@NonNull ImageView rootView, @NonNull ImageView ivLevelMedal) {
    this.rootView = rootView;
    this.ivLevelMedal = ivLevelMedal;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelMedalBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding whose root and
    // ivLevelMedal are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivLevelMedal = (ImageView) rootView;

    return new ItemLevelMedalBinding((ImageView) rootView, ivLevelMedal);
  }
}
