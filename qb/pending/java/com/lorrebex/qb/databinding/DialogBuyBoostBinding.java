/*
 * Wraps the dialog_buy_boost layout in a typed holder for a ScrollView root and seventeen
 * children. inflate builds the view tree and always hands it to bind. bind looks up each child by
 * id in a fixed order, and only the private constructor, reached from bind, stores them in final
 * fields. If any lookup comes back null, bind throws before an instance exists, so no instance
 * ever holds a missing child. Callers read the public fields after construction; nothing here sets
 * text, images or listeners.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

/**
 * Binds the buy boost dialog layout, rooted in a ScrollView, with three offer slots each holding a
 * count, price and save label.
 */
public final class DialogBuyBoostBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The numbered fields go together by index: flItem1 holds tvBoostNum1, tvBoostPrice1 and
   * tvSave1, and likewise for 2 and 3.
   */
  @NonNull
  public final FrameLayout flItem1;

  @NonNull
  public final FrameLayout flItem2;

  @NonNull
  public final FrameLayout flItem3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llOr;

  /**
   * Typed as FrameLayout to match the lookup in bind; changing the view type in the layout means
   * changing both this field and that lookup.
   */
  @NonNull
  public final FrameLayout llVip;

  @NonNull
  public final TextView tvBoostNum1;

  @NonNull
  public final TextView tvBoostNum2;

  @NonNull
  public final TextView tvBoostNum3;

  @NonNull
  public final TextView tvBoostPrice1;

  @NonNull
  public final TextView tvBoostPrice2;

  @NonNull
  public final TextView tvBoostPrice3;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSave1;

  @NonNull
  public final TextView tvSave2;

  @NonNull
  public final TextView tvSave3;

  /**
   * Private, so bind is the only path to an instance and the non-null checks cannot be skipped;
   * argument order follows the lookup order in bind.
   */
  private DialogBuyBoostBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flItem1,
      @NonNull FrameLayout flItem2, @NonNull FrameLayout flItem3, @NonNull ImageView ivClose,
      @NonNull LinearLayout llOr, @NonNull FrameLayout llVip, @NonNull TextView tvBoostNum1,
      @NonNull TextView tvBoostNum2, @NonNull TextView tvBoostNum3,
      @NonNull TextView tvBoostPrice1, @NonNull TextView tvBoostPrice2,
      @NonNull TextView tvBoostPrice3, @NonNull TextView tvBuy, @NonNull TextView tvDesc,
      @NonNull TextView tvSave1, @NonNull TextView tvSave2, @NonNull TextView tvSave3) {
    this.rootView = rootView;
    this.flItem1 = flItem1;
    this.flItem2 = flItem2;
    this.flItem3 = flItem3;
    this.ivClose = ivClose;
    this.llOr = llOr;
    this.llVip = llVip;
    this.tvBoostNum1 = tvBoostNum1;
    this.tvBoostNum2 = tvBoostNum2;
    this.tvBoostNum3 = tvBoostNum3;
    this.tvBoostPrice1 = tvBoostPrice1;
    this.tvBoostPrice2 = tvBoostPrice2;
    this.tvBoostPrice3 = tvBoostPrice3;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
    this.tvSave1 = tvSave1;
    this.tvSave2 = tvSave2;
    this.tvSave3 = tvSave3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView given to bind, typed narrower than View so callers can use ScrollView
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogBuyBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to turn them into layout
    // params, so whoever later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyBoostBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent gives layout params, then attaches manually when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buy_boost, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a layout with a missing child is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogBuyBoostBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error below.
    int id;
    // Seventeen lookups run in order; any null exits with id set to that view for the error.
    missingId: {
      // Lookup order decides which id the error names: if fl_item2 and tv_buy are both absent, the
      // block breaks at fl_item2 and tv_buy is never checked.
      id = R.id.fl_item1;
      // The generic result is assigned straight to FrameLayout, so a different view type under
      // fl_item1 throws ClassCastException here rather than at a later use.
      FrameLayout flItem1 = ViewBindings.findChildViewById(rootView, id);
      if (flItem1 == null) {
        break missingId;
      }

      id = R.id.fl_item2;
      FrameLayout flItem2 = ViewBindings.findChildViewById(rootView, id);
      if (flItem2 == null) {
        break missingId;
      }

      id = R.id.fl_item3;
      FrameLayout flItem3 = ViewBindings.findChildViewById(rootView, id);
      if (flItem3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_or;
      LinearLayout llOr = ViewBindings.findChildViewById(rootView, id);
      if (llOr == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      // This id must resolve to a FrameLayout even though the name starts with ll.
      FrameLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      // The count, price and save views are checked grouped by kind, not by slot, so slot 1's
      // price is checked only after slot 3's count.
      id = R.id.tv_boost_num1;
      TextView tvBoostNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostNum1 == null) {
        break missingId;
      }

      id = R.id.tv_boost_num2;
      TextView tvBoostNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostNum2 == null) {
        break missingId;
      }

      id = R.id.tv_boost_num3;
      TextView tvBoostNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostNum3 == null) {
        break missingId;
      }

      id = R.id.tv_boost_price1;
      TextView tvBoostPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_boost_price2;
      TextView tvBoostPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_boost_price3;
      TextView tvBoostPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBoostPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_save1;
      TextView tvSave1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave1 == null) {
        break missingId;
      }

      id = R.id.tv_save2;
      TextView tvSave2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave2 == null) {
        break missingId;
      }

      id = R.id.tv_save3;
      TextView tvSave3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSave3 == null) {
        break missingId;
      }

      // All children found; the root must be a ScrollView or the cast throws.
      return new DialogBuyBoostBinding((ScrollView) rootView, flItem1, flItem2, flItem3, ivClose,
          llOr, llVip, tvBoostNum1, tvBoostNum2, tvBoostNum3, tvBoostPrice1, tvBoostPrice2,
          tvBoostPrice3, tvBuy, tvDesc, tvSave1, tvSave2, tvSave3);
    }
    // The missing view is reported by resource name in a NullPointerException, so a broken layout
    // fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/tv_save3; the exception type is NullPointerException even though the cause is a layout
    // mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
