/*
 * Turns the decoration purchase dialog layout into an object whose public final fields point at
 * its child views. Both inflate overloads end in bind, which looks up every required id in a fixed
 * order. If all eleven views are found, bind builds the binding through the private constructor;
 * otherwise it throws, naming the first id that is absent. getRoot returns the same view that bind
 * received, so a binding and its root stay paired for their whole life.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

/**
 * Binds the decoration purchase dialog; all eleven child views are required and the root must be a
 * LinearLayout.
 */
public final class DialogBuyDecorationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which types it as a LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDecorationBuyPrice;

  @NonNull
  public final LinearLayout llDecorationBuy;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager, so the caller must
   * set those before the list can show any items.
   */
  @NonNull
  public final RecyclerView rvBuyOptions;

  /**
   * Typed as the app's SvgaView, so the view with this id in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final SvgaView svDecorationBuy;

  @NonNull
  public final CommonToolBar toolbarBuyDecoration;

  @NonNull
  public final TextView tvBtnBuyDecoration;

  @NonNull
  public final TextView tvChangeBuyWay;

  @NonNull
  public final TextView tvDecorationBuyPrice;

  @NonNull
  public final TextView tvGems;

  @NonNull
  public final TextView tvPoint;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private DialogBuyDecorationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDecorationBuyPrice, @NonNull LinearLayout llDecorationBuy,
      @NonNull LinearLayout llTips, @NonNull RecyclerView rvBuyOptions,
      @NonNull SvgaView svDecorationBuy, @NonNull CommonToolBar toolbarBuyDecoration,
      @NonNull TextView tvBtnBuyDecoration, @NonNull TextView tvChangeBuyWay,
      @NonNull TextView tvDecorationBuyPrice, @NonNull TextView tvGems, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.ivDecorationBuyPrice = ivDecorationBuyPrice;
    this.llDecorationBuy = llDecorationBuy;
    this.llTips = llTips;
    this.rvBuyOptions = rvBuyOptions;
    this.svDecorationBuy = svDecorationBuy;
    this.toolbarBuyDecoration = toolbarBuyDecoration;
    this.tvBtnBuyDecoration = tvBtnBuyDecoration;
    this.tvChangeBuyWay = tvChangeBuyWay;
    this.tvDecorationBuyPrice = tvDecorationBuyPrice;
    this.tvGems = tvGems;
    this.tvPoint = tvPoint;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, which Java's covariant returns
   * allow.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the root's layout_ attributes and the view takes
   * its layout params from whatever adds it later.
   */
  @NonNull
  public static DialogBuyDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params that match the parent type, even when
   * the root is not attached to it.
   */
  @NonNull
  public static DialogBuyDecorationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens below so that bind() always
    // gets the inflated root view.
    View root = inflater.inflate(R.layout.dialog_buy_decoration, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view that was inflated elsewhere. When several ids are absent, the lookup
   * order decides which one is reported: if both llTips and tvGems are gone, the message names
   * llTips, because it is checked first.
   */
  @NonNull
  public static DialogBuyDecorationBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value is still readable after a break leaves the
    // block.
    int id;
    // id always holds the last id that was looked up, so after a break it names the view that is
    // missing.
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself, and finds ids at
      // any depth.
      id = R.id.ivDecorationBuyPrice;
      ImageView ivDecorationBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivDecorationBuyPrice == null) {
        break missingId;
      }

      id = R.id.llDecorationBuy;
      LinearLayout llDecorationBuy = ViewBindings.findChildViewById(rootView, id);
      if (llDecorationBuy == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rvBuyOptions;
      RecyclerView rvBuyOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvBuyOptions == null) {
        break missingId;
      }

      id = R.id.svDecorationBuy;
      // The generic result is cast on assignment, so a view that has this id but a different class
      // throws ClassCastException here instead of breaking out.
      SvgaView svDecorationBuy = ViewBindings.findChildViewById(rootView, id);
      if (svDecorationBuy == null) {
        break missingId;
      }

      id = R.id.toolbarBuyDecoration;
      CommonToolBar toolbarBuyDecoration = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBuyDecoration == null) {
        break missingId;
      }

      id = R.id.tvBtnBuyDecoration;
      TextView tvBtnBuyDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBuyDecoration == null) {
        break missingId;
      }

      id = R.id.tvChangeBuyWay;
      TextView tvChangeBuyWay = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBuyWay == null) {
        break missingId;
      }

      id = R.id.tvDecorationBuyPrice;
      TextView tvDecorationBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorationBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvGems;
      TextView tvGems = ViewBindings.findChildViewById(rootView, id);
      if (tvGems == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be of that type; a different root type
      // throws ClassCastException.
      return new DialogBuyDecorationBinding((LinearLayout) rootView, ivDecorationBuyPrice,
          llDecorationBuy, llTips, rvBuyOptions, svDecorationBuy, toolbarBuyDecoration,
          tvBtnBuyDecoration, tvChangeBuyWay, tvDecorationBuyPrice, tvGems, tvPoint);
    }
    // Turns the missing id into its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are all reported with the same exception type, whichever lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
