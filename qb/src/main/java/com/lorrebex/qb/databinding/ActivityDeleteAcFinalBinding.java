/*
 * Binds the activity_delete_ac_final layout: a ConstraintLayout root with one ImageView and four
 * TextViews, all required. Use inflate to create the views or bind to wrap ones already inflated;
 * either way the lookups in bind decide success, and getRoot returns the root that was bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class ActivityDeleteAcFinalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelAcFinalGoBack;

  @NonNull
  public final TextView tvCancelDelAccount;

  @NonNull
  public final TextView tvDelAcFinalAsk;

  @NonNull
  public final TextView tvDelAcTitleBig;

  @NonNull
  public final TextView tvDoDelAccount;

  /**
   * Private so that the only way to get an instance is bind, which passes in views only after
   * checking each one for null.
   */
  private ActivityDeleteAcFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelAcFinalGoBack, @NonNull TextView tvCancelDelAccount,
      @NonNull TextView tvDelAcFinalAsk, @NonNull TextView tvDelAcTitleBig,
      @NonNull TextView tvDoDelAccount) {
    this.rootView = rootView;
    this.ivDelAcFinalGoBack = ivDelAcFinalGoBack;
    this.tvCancelDelAccount = tvCancelDelAccount;
    this.tvDelAcFinalAsk = tvDelAcFinalAsk;
    this.tvDelAcTitleBig = tvDelAcTitleBig;
    this.tvDoDelAccount = tvDoDelAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAcFinalBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // On a failed lookup the break leaves id set to that view's ID; e.g. a missing
    // tv_del_ac_final_ask stops the search after three lookups, the message names that ID, and
    // tv_del_ac_title_big and tv_do_del_account are never looked up.
    missingId: {
      id = R.id.iv_del_ac_final_go_back;
      ImageView ivDelAcFinalGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDelAcFinalGoBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel_del_account;
      TextView tvCancelDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDelAccount == null) {
        break missingId;
      }

      id = R.id.tv_del_ac_final_ask;
      TextView tvDelAcFinalAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAcFinalAsk == null) {
        break missingId;
      }

      id = R.id.tv_del_ac_title_big;
      TextView tvDelAcTitleBig = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAcTitleBig == null) {
        break missingId;
      }

      id = R.id.tv_do_del_account;
      TextView tvDoDelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoDelAccount == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the bound view is some
      // other type.
      return new ActivityDeleteAcFinalBinding((ConstraintLayout) rootView, ivDelAcFinalGoBack,
          tvCancelDelAccount, tvDelAcFinalAsk, tvDelAcTitleBig, tvDoDelAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDeleteAcFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAcFinalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view itself; the optional addView below
    // attaches it instead and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_delete_ac_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
