/*
 * Turns an inflated gift dialog layout into an object with typed fields for its root FrameLayout,
 * a RecyclerView and three TextViews. The inflate overloads build the tree and delegate to bind.
 * bind checks btnGoPurchase, recyclerView, tvCongratulations and tvTips in that order. Callers get
 * either a fully populated binding or a NullPointerException naming the first absent ID.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

public final class DialogBagChargeGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGoPurchase;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, after every child has been found and cast.
   */
  private DialogBagChargeGiftBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnGoPurchase, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCongratulations, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnGoPurchase = btnGoPurchase;
    this.recyclerView = recyclerView;
    this.tvCongratulations = tvCongratulations;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBagChargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBagChargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Adding to it happens in
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialogBagChargeGift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBagChargeGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnGoPurchase;
      TextView btnGoPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGoPurchase == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The cast relies on the layout declaring a RecyclerView under this ID. A view of another
      // type under it throws ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      TextView tvCongratulations = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a lookup, so getRoot returns that exact type to
      // callers.
      return new DialogBagChargeGiftBinding((FrameLayout) rootView, btnGoPurchase, recyclerView,
          tvCongratulations, tvTips);
    }
    // The resource name is only computed on this failure path. For example, a missing tvTips is
    // reported by a name ending in id/tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
