/*
 * Binds the activity_first_buy layout. Its ConstraintLayout root holds a LinearLayout used as a
 * purchase button, three images, and five text views, one of them the app's CenterLineTextView.
 * Inflation and binding run in sequence: inflate produces the tree and bind resolves each child by
 * ID. As a result, a binding exists only when all nine children were found. The fields are final
 * and set once in the private constructor, so the references stay fixed for the binding's life.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.CenterLineTextView;

public final class ActivityFirstBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a LinearLayout, so the view with ID btn_go_purchase must be that class, whatever
   * role it plays on screen.
   */
  @NonNull
  public final LinearLayout btnGoPurchase;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGemsIcon;

  @NonNull
  public final ImageView ivMainBgPic;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGemsNumber;

  @NonNull
  public final TextView tvOneTimeOffer;

  /**
   * Typed as CenterLineTextView rather than TextView, so the view with ID tv_origin_price must be
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final CenterLineTextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  private ActivityFirstBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnGoPurchase, @NonNull ImageView ivClose,
      @NonNull ImageView ivGemsIcon, @NonNull ImageView ivMainBgPic, @NonNull TextView tvDiscount,
      @NonNull TextView tvGemsNumber, @NonNull TextView tvOneTimeOffer,
      @NonNull CenterLineTextView tvOriginPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnGoPurchase = btnGoPurchase;
    this.ivClose = ivClose;
    this.ivGemsIcon = ivGemsIcon;
    this.ivMainBgPic = ivMainBgPic;
    this.tvDiscount = tvDiscount;
    this.tvGemsNumber = tvGemsNumber;
    this.tvOneTimeOffer = tvOneTimeOffer;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBuyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the parent only shapes layout parameters. The root is
    // attached by addView only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_first_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBuyBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order. If, say, the first six succeed and tv_origin_price is
    // missing, the break exits with id equal to R.id.tv_origin_price, and tv_price is never
    // searched.
    missingId: {
      id = R.id.btn_go_purchase;
      LinearLayout btnGoPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPurchase == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gems_icon;
      ImageView ivGemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGemsIcon == null) {
        break missingId;
      }

      id = R.id.iv_main_bg_pic;
      ImageView ivMainBgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBgPic == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_gems_number;
      TextView tvGemsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGemsNumber == null) {
        break missingId;
      }

      id = R.id.tv_one_time_offer;
      TextView tvOneTimeOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimeOffer == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      CenterLineTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the getRoot return type.
      return new ActivityFirstBuyBinding((ConstraintLayout) rootView, btnGoPurchase, ivClose,
          ivGemsIcon, ivMainBgPic, tvDiscount, tvGemsNumber, tvOneTimeOffer, tvOriginPrice, tvPrice);
    }
    // Runs only after a break and converts the failing ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
