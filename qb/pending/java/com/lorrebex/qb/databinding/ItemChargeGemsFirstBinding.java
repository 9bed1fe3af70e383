/*
 * Holds typed references to the item_charge_gems_first layout: a LinearLayout and four TextViews
 * inside a ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves
 * each child by id and returns the binding or throws naming the first absent id. Its views match
 * the item_charge_gems binding except that it has no tvHeader.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class ItemChargeGemsFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearChargeGems;

  @NonNull
  public final TextView tvChargeGemsDesc;

  @NonNull
  public final TextView tvChargeGemsNumber;

  @NonNull
  public final TextView tvChargeGemsPrice;

  @NonNull
  public final TextView tvGemsDiscount;

  private ItemChargeGemsFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearChargeGems, @NonNull TextView tvChargeGemsDesc,
      @NonNull TextView tvChargeGemsNumber, @NonNull TextView tvChargeGemsPrice,
      @NonNull TextView tvGemsDiscount) {
    this.rootView = rootView;
    this.linearChargeGems = linearChargeGems;
    this.tvChargeGemsDesc = tvChargeGemsDesc;
    this.tvChargeGemsNumber = tvChargeGemsNumber;
    this.tvChargeGemsPrice = tvChargeGemsPrice;
    this.tvGemsDiscount = tvGemsDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeGemsFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and without layout params from a container, so
    // adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeGemsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent lets the root take layout params from
    // that parent. Attaching is left to addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_charge_gems_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeGemsFirstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after the break. When several
      // views are absent, only the first in this order, starting with linear_charge_gems, is
      // reported.
      id = R.id.linear_charge_gems;
      LinearLayout linearChargeGems = ViewBindings.findChildViewById(rootView, id);
      if (linearChargeGems == null) {
        break missingId;
      }

      id = R.id.tv_charge_gems_desc;
      TextView tvChargeGemsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeGemsDesc == null) {
        break missingId;
      }

      id = R.id.tv_charge_gems_number;
      TextView tvChargeGemsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeGemsNumber == null) {
        break missingId;
      }

      id = R.id.tv_charge_gems_price;
      TextView tvChargeGemsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeGemsPrice == null) {
        break missingId;
      }

      id = R.id.tv_gems_discount;
      TextView tvGemsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvGemsDiscount == null) {
        break missingId;
      }

      // rootView is cast only once every lookup has passed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than the missing-view message.
      return new ItemChargeGemsFirstBinding((ConstraintLayout) rootView, linearChargeGems,
          tvChargeGemsDesc, tvChargeGemsNumber, tvChargeGemsPrice, tvGemsDiscount);
    }
    // The message carries the resource name of the id, for example one ending in tv_gems_discount,
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
