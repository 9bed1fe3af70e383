/*
 * Wraps the stay-buy item layout: a ConstraintLayout root with a Guideline, an ImageView and three
 * TextViews. bind checks the five children in a fixed order and stops at the first one absent.
 * Only one missing id is reported even if several are gone. inflate builds the tree and routes it
 * through the same bind.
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
import androidx.constraintlayout.widget.Guideline;

import com.lorrebex.qb.R;

public final class ItemStayBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is bound too, so a layout without it fails binding even though a Guideline draws
   * nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSum;

  private ItemStayBuyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivItem, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivItem = ivItem;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStayBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStayBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView.
    View root = inflater.inflate(R.layout.item_stay_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStayBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is guideline, ivItem, tvDes, tvName, tvSum. For example, with both tvDes and
      // tvSum absent, the break happens at tvDes and id holds R.id.tvDes when the message is
      // built.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new ItemStayBuyBinding((ConstraintLayout) rootView, guideline, ivItem, tvDes, tvName,
          tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
