/*
 * Binds the my-gems screen, whose root is a LinearLayout rather than a ConstraintLayout. The
 * holder exposes eleven children: a ConstraintLayout group with its three price text views, two
 * images, a RecyclerView, a toolbar, a buy button text and two gem count texts. The two inflate
 * overloads feed bind, which resolves ids one by one and returns the holder only if none is
 * missing. Otherwise it throws, naming the first id it could not find.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityMyGemsBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns a LinearLayout and bind requires one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout nested under the LinearLayout root, looked up like any other child rather
   * than used as the root.
   */
  @NonNull
  public final ConstraintLayout clLowPrice;

  @NonNull
  public final ImageView ivGemsBonus;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final RecyclerView rvChargeGems;

  @NonNull
  public final CommonToolBar toolbarGetMoreGems;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvLowPriceExtra;

  @NonNull
  public final TextView tvLowPricePrice;

  @NonNull
  public final TextView tvLowPriceText;

  @NonNull
  public final TextView tvMyGems;

  @NonNull
  public final TextView tvMyGemsNumber;

  /**
   * Private; bind is the only caller, and it passes only views it has checked for null.
   */
  private ActivityMyGemsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLowPrice, @NonNull ImageView ivGemsBonus,
      @NonNull ImageView ivPopup, @NonNull RecyclerView rvChargeGems,
      @NonNull CommonToolBar toolbarGetMoreGems, @NonNull TextView tvBuyNow,
      @NonNull TextView tvLowPriceExtra, @NonNull TextView tvLowPricePrice,
      @NonNull TextView tvLowPriceText, @NonNull TextView tvMyGems,
      @NonNull TextView tvMyGemsNumber) {
    this.rootView = rootView;
    this.clLowPrice = clLowPrice;
    this.ivGemsBonus = ivGemsBonus;
    this.ivPopup = ivPopup;
    this.rvChargeGems = rvChargeGems;
    this.toolbarGetMoreGems = toolbarGetMoreGems;
    this.tvBuyNow = tvBuyNow;
    this.tvLowPriceExtra = tvLowPriceExtra;
    this.tvLowPricePrice = tvLowPricePrice;
    this.tvLowPriceText = tvLowPriceText;
    this.tvMyGems = tvMyGems;
    this.tvMyGemsNumber = tvMyGemsNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; with attach true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_my_gems, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGemsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this labeled block to the shared throw below, with id left
    // at the failing lookup.
    missingId:
    {
      id = R.id.cl_low_price;
      // The cast trusts the layout's declared class; a mismatch throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout clLowPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLowPrice == null) {
        break missingId;
      }

      id = R.id.iv_gems_bonus;
      ImageView ivGemsBonus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGemsBonus == null) {
        break missingId;
      }

      id = R.id.iv_popup;
      ImageView ivPopup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPopup == null) {
        break missingId;
      }

      id = R.id.rv_charge_gems;
      RecyclerView rvChargeGems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChargeGems == null) {
        break missingId;
      }

      id = R.id.toolbar_get_more_gems;
      CommonToolBar toolbarGetMoreGems =
          (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarGetMoreGems == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      // The three low_price text views are resolved consecutively, in alphabetical order: extra,
      // price, text.
      id = R.id.tv_low_price_extra;
      TextView tvLowPriceExtra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLowPriceExtra == null) {
        break missingId;
      }

      id = R.id.tv_low_price_price;
      TextView tvLowPricePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLowPricePrice == null) {
        break missingId;
      }

      id = R.id.tv_low_price_text;
      TextView tvLowPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLowPriceText == null) {
        break missingId;
      }

      id = R.id.tv_my_gems;
      TextView tvMyGems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyGems == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all ten earlier views exist.
      id = R.id.tv_my_gems_number;
      TextView tvMyGemsNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyGemsNumber == null) {
        break missingId;
      }

      // This cast, unlike the one in the other bindings, expects a LinearLayout root; a
      // ConstraintLayout root would fail here.
      return new ActivityMyGemsBinding((LinearLayout) rootView, clLowPrice, ivGemsBonus, ivPopup,
          rvChargeGems, toolbarGetMoreGems, tvBuyNow, tvLowPriceExtra, tvLowPricePrice,
          tvLowPriceText, tvMyGems, tvMyGemsNumber);
    }
    // For example, if iv_popup is missing, the loop breaks with id equal to R.id.iv_popup, and the
    // message ends with a name of the form package:id/iv_popup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
