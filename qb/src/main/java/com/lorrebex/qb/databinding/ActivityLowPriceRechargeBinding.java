/*
 * Exposes the low-price recharge screen's ConstraintLayout root and eight children: btnGoPurchase,
 * three images (ivClose, ivMainBgPic, ivRechargeNum) and four text views (tvGemsNumber,
 * tvGoToRecharge, tvLowPriceNum, tvTitle). Both inflate overloads end in bind, which checks each
 * id in turn. bind either builds the final-field binding or throws with the resource name of the
 * first absent view.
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

public final class ActivityLowPriceRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoPurchase;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMainBgPic;

  @NonNull
  public final ImageView ivRechargeNum;

  @NonNull
  public final TextView tvGemsNumber;

  @NonNull
  public final TextView tvGoToRecharge;

  @NonNull
  public final TextView tvLowPriceNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share the TextView or ImageView type, so swapped arguments would still
   * compile. Keep this list and the call in bind in the same order.
   */
  private ActivityLowPriceRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGoPurchase, @NonNull ImageView ivClose, @NonNull ImageView ivMainBgPic,
      @NonNull ImageView ivRechargeNum, @NonNull TextView tvGemsNumber,
      @NonNull TextView tvGoToRecharge, @NonNull TextView tvLowPriceNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoPurchase = btnGoPurchase;
    this.ivClose = ivClose;
    this.ivMainBgPic = ivMainBgPic;
    this.ivRechargeNum = ivRechargeNum;
    this.tvGemsNumber = tvGemsNumber;
    this.tvGoToRecharge = tvGoToRecharge;
    this.tvLowPriceNum = tvLowPriceNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLowPriceRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowPriceRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens afterwards and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_low_price_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLowPriceRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check sets id first. For example, when iv_close is absent, the break leaves id equal to
    // R.id.iv_close, and the btn_go_purchase view already found is discarded.
    missingId: {
      id = R.id.btn_go_purchase;
      TextView btnGoPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPurchase == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // iv_main_bg_pic is resolved only within this layout's own tree, so the same id name used in
      // another screen's layout does not clash here.
      id = R.id.iv_main_bg_pic;
      ImageView ivMainBgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBgPic == null) {
        break missingId;
      }

      id = R.id.iv_recharge_num;
      ImageView ivRechargeNum = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeNum == null) {
        break missingId;
      }

      id = R.id.tv_gems_number;
      TextView tvGemsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGemsNumber == null) {
        break missingId;
      }

      id = R.id.tv_go_to_recharge;
      TextView tvGoToRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToRecharge == null) {
        break missingId;
      }

      id = R.id.tv_low_price_num;
      TextView tvLowPriceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last and throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityLowPriceRechargeBinding((ConstraintLayout) rootView, btnGoPurchase,
          ivClose, ivMainBgPic, ivRechargeNum, tvGemsNumber, tvGoToRecharge, tvLowPriceNum, tvTitle);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a valid resource
    // in this view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
