/*
 * Wraps the item_decoration_store layout: inflate creates the views and passes the root to bind.
 * bind resolves five children under a ConstraintLayout root: an effect image, an SvgaView item
 * image, a vip image, a name and a price. The private constructor runs only once all five are
 * found, so callers can use any field without a null check. The first missing id aborts binding
 * with a NullPointerException that names it.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class ItemDecorationStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStoreItemEffect;

  @NonNull
  public final SvgaView ivStoreItemImage;

  @NonNull
  public final ImageView ivStoreItemVip;

  @NonNull
  public final TextView tvStoreItemName;

  @NonNull
  public final TextView tvStoreItemPrice;

  private ItemDecorationStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStoreItemEffect, @NonNull SvgaView ivStoreItemImage,
      @NonNull ImageView ivStoreItemVip, @NonNull TextView tvStoreItemName,
      @NonNull TextView tvStoreItemPrice) {
    this.rootView = rootView;
    this.ivStoreItemEffect = ivStoreItemEffect;
    this.ivStoreItemImage = ivStoreItemImage;
    this.ivStoreItemVip = ivStoreItemVip;
    this.tvStoreItemName = tvStoreItemName;
    this.tvStoreItemPrice = tvStoreItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so root stays the layout's
    // ConstraintLayout and can be cast in bind. When attaching, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_decoration_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationStoreBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up so a missing one can be reported.
    int id;
    // Checks run in a fixed order, from ivStoreItemEffect through ivStoreItemImage, ivStoreItemVip
    // and tvStoreItemName to tvStoreItemPrice, and stop at the first miss. If both the vip image
    // and the price are absent, only ivStoreItemVip's id reaches the message.
    missingId: {
      id = R.id.ivStoreItemEffect;
      ImageView ivStoreItemEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreItemEffect == null) {
        break missingId;
      }

      id = R.id.ivStoreItemImage;
      // The declared type comes from the assignment; a view with this id that is not an SvgaView
      // fails with ClassCastException rather than a null.
      SvgaView ivStoreItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreItemImage == null) {
        break missingId;
      }

      id = R.id.ivStoreItemVip;
      ImageView ivStoreItemVip = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreItemVip == null) {
        break missingId;
      }

      id = R.id.tvStoreItemName;
      TextView tvStoreItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreItemName == null) {
        break missingId;
      }

      id = R.id.tvStoreItemPrice;
      TextView tvStoreItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreItemPrice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound view is not a ConstraintLayout.
      return new ItemDecorationStoreBinding((ConstraintLayout) rootView, ivStoreItemEffect,
          ivStoreItemImage, ivStoreItemVip, tvStoreItemName, tvStoreItemPrice);
    }
    // Converts the int id held at the break into its resource name, so the exception text names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
