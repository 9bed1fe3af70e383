/*
 * Holds typed references to the activity_decoration_store layout: the root ConstraintLayout plus
 * eighteen required child views found by ID. Callers either inflate the layout, which then passes
 * its root through bind, or call bind on a view tree they already have. bind looks up every child
 * and returns a binding only if all of them exist. Each field is final and set once in the private
 * constructor, so a binding never points at a different view afterwards.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;
import com.lorrebex.qb.widget.SvgaView;

public final class ActivityDecorationStoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public child view is non-null once bind returns, because bind throws before constructing
   * if any lookup fails.
   */
  @NonNull
  public final AvatarView avatarStoreMy;

  @NonNull
  public final FrameLayout flBtnMy;

  @NonNull
  public final SvgaView ivDress;

  @NonNull
  public final SvgaView ivFrameEffect;

  @NonNull
  public final ImageView ivMyCardFrame;

  @NonNull
  public final ImageView ivStoreHelp;

  @NonNull
  public final ImageView ivStorePlay;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SvgaView msvCar;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final TextView tabStoreBubble;

  @NonNull
  public final TextView tabStoreCardFrame;

  @NonNull
  public final TextView tabStoreHeadWear;

  @NonNull
  public final TextView tabStoreVehicle;

  @NonNull
  public final CommonToolBar toolbarStore;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvStoreBtnBuy;

  @NonNull
  public final ViewPager2 vpStoreItems;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so callers cannot
   * build a binding with null children.
   */
  private ActivityDecorationStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarStoreMy, @NonNull FrameLayout flBtnMy, @NonNull SvgaView ivDress,
      @NonNull SvgaView ivFrameEffect, @NonNull ImageView ivMyCardFrame,
      @NonNull ImageView ivStoreHelp, @NonNull ImageView ivStorePlay,
      @NonNull LinearLayout llContent, @NonNull SvgaView msvCar,
      @NonNull HorizontalScrollView tabScrollView, @NonNull TextView tabStoreBubble,
      @NonNull TextView tabStoreCardFrame, @NonNull TextView tabStoreHeadWear,
      @NonNull TextView tabStoreVehicle, @NonNull CommonToolBar toolbarStore,
      @NonNull TextView tvMe, @NonNull TextView tvStoreBtnBuy, @NonNull ViewPager2 vpStoreItems) {
    this.rootView = rootView;
    this.avatarStoreMy = avatarStoreMy;
    this.flBtnMy = flBtnMy;
    this.ivDress = ivDress;
    this.ivFrameEffect = ivFrameEffect;
    this.ivMyCardFrame = ivMyCardFrame;
    this.ivStoreHelp = ivStoreHelp;
    this.ivStorePlay = ivStorePlay;
    this.llContent = llContent;
    this.msvCar = msvCar;
    this.tabScrollView = tabScrollView;
    this.tabStoreBubble = tabStoreBubble;
    this.tabStoreCardFrame = tabStoreCardFrame;
    this.tabStoreHeadWear = tabStoreHeadWear;
    this.tabStoreVehicle = tabStoreVehicle;
    this.toolbarStore = toolbarStore;
    this.tvMe = tvMe;
    this.tvStoreBtnBuy = tvStoreBtnBuy;
    this.vpStoreItems = vpStoreItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationStoreBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A labeled block: each failed lookup breaks out with id still holding the ID just tried,
    // skipping the return and falling through to the throw below.
    missingId: {
      id = R.id.avatar_store_my;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has the ID; a view with this ID but a different class fails with
      // ClassCastException on this assignment.
      AvatarView avatarStoreMy = ViewBindings.findChildViewById(rootView, id);
      if (avatarStoreMy == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so with several views missing only the first in order is
      // reported; e.g. if avatar_store_my is found but fl_btn_my is not, id stays R.id.fl_btn_my
      // and none of the later lookups run.
      id = R.id.fl_btn_my;
      FrameLayout flBtnMy = ViewBindings.findChildViewById(rootView, id);
      if (flBtnMy == null) {
        break missingId;
      }

      id = R.id.iv_dress;
      SvgaView ivDress = ViewBindings.findChildViewById(rootView, id);
      if (ivDress == null) {
        break missingId;
      }

      id = R.id.iv_frame_effect;
      SvgaView ivFrameEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameEffect == null) {
        break missingId;
      }

      id = R.id.iv_my_card_frame;
      ImageView ivMyCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCardFrame == null) {
        break missingId;
      }

      id = R.id.iv_store_help;
      ImageView ivStoreHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreHelp == null) {
        break missingId;
      }

      id = R.id.iv_store_play;
      ImageView ivStorePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivStorePlay == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.msv_car;
      SvgaView msvCar = ViewBindings.findChildViewById(rootView, id);
      if (msvCar == null) {
        break missingId;
      }

      id = R.id.tab_scroll_view;
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.tab_store_bubble;
      TextView tabStoreBubble = ViewBindings.findChildViewById(rootView, id);
      if (tabStoreBubble == null) {
        break missingId;
      }

      id = R.id.tab_store_card_frame;
      TextView tabStoreCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (tabStoreCardFrame == null) {
        break missingId;
      }

      id = R.id.tab_store_head_wear;
      TextView tabStoreHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (tabStoreHeadWear == null) {
        break missingId;
      }

      id = R.id.tab_store_vehicle;
      TextView tabStoreVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tabStoreVehicle == null) {
        break missingId;
      }

      id = R.id.toolbar_store;
      CommonToolBar toolbarStore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStore == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_store_btn_buy;
      TextView tvStoreBtnBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreBtnBuy == null) {
        break missingId;
      }

      id = R.id.vp_store_items;
      ViewPager2 vpStoreItems = ViewBindings.findChildViewById(rootView, id);
      if (vpStoreItems == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException even though all children were found.
      return new ActivityDecorationStoreBinding((ConstraintLayout) rootView, avatarStoreMy, flBtnMy,
          ivDress, ivFrameEffect, ivMyCardFrame, ivStoreHelp, ivStorePlay, llContent, msvCar,
          tabScrollView, tabStoreBubble, tabStoreCardFrame, tabStoreHeadWear, tabStoreVehicle,
          toolbarStore, tvMe, tvStoreBtnBuy, vpStoreItems);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityDecorationStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationStoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root itself rather than the
    // parent; attaching happens separately below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_decoration_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation reuses the same checks as bind, so a layout missing any required child fails here
    // as well.
    return bind(root);
  }
}
