/*
 * Holds typed references to the item_charge_gems layout: a LinearLayout and five TextViews,
 * including tvHeader, under a ConstraintLayout root. Either inflate overload produces the view
 * tree and hands it to bind. bind looks up each child by id and returns the filled binding or
 * throws naming the first absent id. The fields are final and set only by the private constructor
 * that bind calls.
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

public final class ItemChargeGemsBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvHeader;

  private ItemChargeGemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearChargeGems, @NonNull TextView tvChargeGemsDesc,
      @NonNull TextView tvChargeGemsNumber, @NonNull TextView tvChargeGemsPrice,
      @NonNull TextView tvGemsDiscount, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.linearChargeGems = linearChargeGems;
    this.tvChargeGemsDesc = tvChargeGemsDesc;
    this.tvChargeGemsNumber = tvChargeGemsNumber;
    this.tvChargeGemsPrice = tvChargeGemsPrice;
    this.tvGemsDiscount = tvGemsDiscount;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeGemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only for layout params. addView below
    // attaches when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_charge_gems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeGemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so the code after the block reports the right view.
      // tv_header is checked last, so it is named only when the other five views are present.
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

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root cast comes only after all six views are found; a root of another type raises
      // ClassCastException, not the missing-view error.
      return new ItemChargeGemsBinding((ConstraintLayout) rootView, linearChargeGems,
          tvChargeGemsDesc, tvChargeGemsNumber, tvChargeGemsPrice, tvGemsDiscount, tvHeader);
    }
    // getResourceName gives the id's full resource name for the message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
