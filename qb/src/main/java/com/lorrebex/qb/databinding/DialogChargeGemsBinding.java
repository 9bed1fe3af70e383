/*
 * Builds the gem recharge dialog's view binding by inflating its layout, or by wrapping an
 * inflated one, and keeping each required child view in a final public field. The two inflate
 * overloads both hand the root to bind. bind checks twelve ids one after another and stops at the
 * first absent one, turning it into a NullPointerException with the resource name in its message.
 * When every lookup succeeds, the private constructor only copies the views into fields, so the
 * binding holds no state beyond those references.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

/**
 * Binds the gem recharge dialog; twelve child views, including the low price block and the gem
 * list, must all exist under a ConstraintLayout root.
 */
public final class DialogChargeGemsBinding implements ViewBinding {
  /**
   * The very object bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the ConstraintLayout root; the low price text views are bound
   * as separate fields, so callers do not reach them through this container.
   */
  @NonNull
  public final ConstraintLayout clLowPrice;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMyGemsIcon;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final LinearLayout llVirtualCallRechargeTip;

  /**
   * No adapter or layout manager is set by this class, so the list stays empty until the caller
   * sets them.
   */
  @NonNull
  public final RecyclerView rvChargeGems;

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
  public final TextView tvMyGemsNum;

  /**
   * Only assigns fields and sets no text, listeners or visibility, so every view keeps the state
   * its XML gave it until a caller changes it.
   */
  private DialogChargeGemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLowPrice, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivMyGemsIcon, @NonNull ImageView ivPopup,
      @NonNull LinearLayout llVirtualCallRechargeTip, @NonNull RecyclerView rvChargeGems,
      @NonNull TextView tvBuyNow, @NonNull TextView tvLowPriceExtra,
      @NonNull TextView tvLowPricePrice, @NonNull TextView tvLowPriceText,
      @NonNull TextView tvMyGems, @NonNull TextView tvMyGemsNum) {
    this.rootView = rootView;
    this.clLowPrice = clLowPrice;
    this.ivAvatar = ivAvatar;
    this.ivMyGemsIcon = ivMyGemsIcon;
    this.ivPopup = ivPopup;
    this.llVirtualCallRechargeTip = llVirtualCallRechargeTip;
    this.rvChargeGems = rvChargeGems;
    this.tvBuyNow = tvBuyNow;
    this.tvLowPriceExtra = tvLowPriceExtra;
    this.tvLowPricePrice = tvLowPricePrice;
    this.tvLowPriceText = tvLowPriceText;
    this.tvMyGems = tvMyGems;
    this.tvMyGemsNum = tvMyGemsNum;
  }

  /**
   * Returns ConstraintLayout instead of View, which Java allows as a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is never
   * attached.
   */
  @NonNull
  public static DialogChargeGemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null when attachToParent is false; it then only affects how the root's layout
   * params are built.
   */
  @NonNull
  public static DialogChargeGemsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below, so the inflated view returned here is always the layout root
    // itself.
    View root = inflater.inflate(R.layout.dialog_charge_gems, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, a layout lacking both tvBuyNow and tvMyGems fails at
   * tvBuyNow, the seventh lookup, and the message names tvBuyNow.
   */
  @NonNull
  public static DialogChargeGemsBinding bind(@NonNull View rootView) {
    // Kept outside the block so the value set just before a break is still in scope for the error
    // message.
    int id;
    // Each failed lookup leaves the block with id pointing at the missing view, which the code
    // after the block reads.
    missingId: {
      // Searches every descendant of rootView but not rootView itself, so ids nested inside
      // clLowPrice or any other container are still found.
      id = R.id.clLowPrice;
      ConstraintLayout clLowPrice = ViewBindings.findChildViewById(rootView, id);
      if (clLowPrice == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMyGemsIcon;
      ImageView ivMyGemsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyGemsIcon == null) {
        break missingId;
      }

      id = R.id.ivPopup;
      ImageView ivPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivPopup == null) {
        break missingId;
      }

      id = R.id.llVirtualCallRechargeTip;
      LinearLayout llVirtualCallRechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (llVirtualCallRechargeTip == null) {
        break missingId;
      }

      id = R.id.rvChargeGems;
      // The result is cast to RecyclerView on assignment; a different view class under this id
      // throws ClassCastException and not the missing-view error.
      RecyclerView rvChargeGems = ViewBindings.findChildViewById(rootView, id);
      if (rvChargeGems == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvLowPriceExtra;
      TextView tvLowPriceExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPriceExtra == null) {
        break missingId;
      }

      id = R.id.tvLowPricePrice;
      TextView tvLowPricePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPricePrice == null) {
        break missingId;
      }

      id = R.id.tvLowPriceText;
      TextView tvLowPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPriceText == null) {
        break missingId;
      }

      id = R.id.tvMyGems;
      TextView tvMyGems = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGems == null) {
        break missingId;
      }

      id = R.id.tvMyGemsNum;
      TextView tvMyGemsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGemsNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogChargeGemsBinding((ConstraintLayout) rootView, clLowPrice, ivAvatar,
          ivMyGemsIcon, ivPopup, llVirtualCallRechargeTip, rvChargeGems, tvBuyNow,
          tvLowPriceExtra, tvLowPricePrice, tvLowPriceText, tvMyGems, tvMyGemsNum);
    }
    // Resolves the missing id to its resource name so the error names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
