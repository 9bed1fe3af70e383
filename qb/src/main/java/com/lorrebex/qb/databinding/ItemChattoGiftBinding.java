/*
 * Gives typed access to the item_chatto_gift layout, whose FrameLayout root also serves as
 * vwSelect. It has nine required descendants, including the project widgets SelectMarqueTextView
 * and CenterLineTextView. The inflate overloads build the tree and return bind of its root. bind
 * finds the descendants in a fixed order, uses the root for vwSelect, and builds the binding only
 * when nothing is missing; otherwise it throws naming the first absent ID.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.CenterLineTextView;
import com.lorrebex.qb.widget.SelectMarqueTextView;

public final class ItemChattoGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftTag;

  @NonNull
  public final ImageView ivPices;

  @NonNull
  public final LinearLayout llPriceShow;

  @NonNull
  public final TextView tvDiscountEndTime;

  /**
   * Typed as the project SelectMarqueTextView, so the view at tv_gift_name must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SelectMarqueTextView tvGiftName;

  @NonNull
  public final TextView tvPices;

  /**
   * Typed as the project CenterLineTextView; bind casts the view found at tv_price_line to it.
   */
  @NonNull
  public final CenterLineTextView tvPriceLine;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final FrameLayout vwSelect;

  /**
   * Private and called only by bind; rootView and vwSelect are passed the same FrameLayout.
   */
  private ItemChattoGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftTag, @NonNull ImageView ivPices,
      @NonNull LinearLayout llPriceShow, @NonNull TextView tvDiscountEndTime,
      @NonNull SelectMarqueTextView tvGiftName, @NonNull TextView tvPices,
      @NonNull CenterLineTextView tvPriceLine, @NonNull TextView tvSum,
      @NonNull FrameLayout vwSelect) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftTag = ivGiftTag;
    this.ivPices = ivPices;
    this.llPriceShow = llPriceShow;
    this.tvDiscountEndTime = tvDiscountEndTime;
    this.tvGiftName = tvGiftName;
    this.tvPices = tvPices;
    this.tvPriceLine = tvPriceLine;
    this.tvSum = tvSum;
    this.vwSelect = vwSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so a non-null parent only lends layout params, and the addView
    // below attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatto_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block leaves the missing view's ID in
    // id for the error built after the block.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_gift_tag;
      ImageView ivGiftTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTag == null) {
        break missingId;
      }

      id = R.id.iv_pices;
      ImageView ivPices = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPices == null) {
        break missingId;
      }

      id = R.id.ll_price_show;
      LinearLayout llPriceShow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceShow == null) {
        break missingId;
      }

      id = R.id.tv_discount_end_time;
      TextView tvDiscountEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountEndTime == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      // A view with this ID that is not a SelectMarqueTextView fails here with ClassCastException
      // rather than the missing-view error.
      SelectMarqueTextView tvGiftName =
          (SelectMarqueTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_pices;
      TextView tvPices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPices == null) {
        break missingId;
      }

      id = R.id.tv_price_line;
      CenterLineTextView tvPriceLine =
          (CenterLineTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLine == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // vwSelect is not searched for: it is the root itself, cast to FrameLayout, so it cannot be
      // missing.
      FrameLayout vwSelect = (FrameLayout) rootView;

      return new ItemChattoGiftBinding((FrameLayout) rootView, ivGift, ivGiftTag, ivPices,
          llPriceShow, tvDiscountEndTime, tvGiftName, tvPices, tvPriceLine, tvSum, vwSelect);
    }
    // For example, if tv_sum were absent, the eight earlier lookups succeed, id holds the tv_sum
    // ID, and the message ends with its package:id/tv_sum name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
