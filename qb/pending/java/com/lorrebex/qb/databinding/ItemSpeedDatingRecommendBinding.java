/*
 * Holds the recommend item layout's FrameLayout root and its one ShapeableImageView. The wrapper
 * comes either from inflating the layout through inflate or from wrapping an existing tree through
 * bind, and both paths end in the same lookup.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.lorrebex.qb.R;

public final class ItemSpeedDatingRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  private ItemSpeedDatingRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedDatingRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedDatingRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speed_dating_recommend, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true. A null parent here throws NullPointerException.
      // Because inflate passed false, the root is added only once.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedDatingRecommendBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump past the return. id keeps the id last searched, so the
    // message below names the view that was not found.
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemSpeedDatingRecommendBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
