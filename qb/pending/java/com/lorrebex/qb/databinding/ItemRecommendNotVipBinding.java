/*
 * Holds the item_recommend_not_vip layout, a ConstraintLayout with four ImageViews, in a holder
 * with one final field per view. Both inflate overloads pass the new root to bind, which looks up
 * each id in a fixed order. bind builds the holder only when every id is found, so no field is
 * ever null.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.qb.R;

public final class ItemRecommendNotVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVideoCall;

  private ItemRecommendNotVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivAvatar, @NonNull ImageView ivVideoCall) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivAvatar = ivAvatar;
    this.ivVideoCall = ivVideoCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendNotVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendNotVipBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so parent only supplies layout parameters. The
    // view is attached afterwards by addView, and that step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_not_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendNotVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_call;
      ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed, so a root of another
      // type fails here with a ClassCastException rather than with a missing-view message.
      return new ItemRecommendNotVipBinding((ConstraintLayout) rootView, iv1, iv2, ivAvatar,
          ivVideoCall);
    }
    // This line is reached only through a break. For example, if iv1 and iv2 are found but
    // iv_avatar is not, getResourceName returns the package-qualified name, such as
    // "com.lorrebex.qb:id/iv_avatar", and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
