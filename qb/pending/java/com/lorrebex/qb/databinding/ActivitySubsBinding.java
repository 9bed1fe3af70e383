/*
 * Ties the views of the activity_subs layout to typed final fields for a screen rooted in a
 * FrameLayout. inflate inflates the layout and passes the root to bind. bind resolves fourteen
 * required children in a fixed order and hands them to the private constructor. The first child it
 * cannot find ends the call with a NullPointerException carrying that id's resource name, so no
 * partly filled binding is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.CircleProgressView;

public final class ActivitySubsBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it; exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and comes from a non-null lookup in bind, so it stays valid
   * for the binding's whole lifetime.
   */
  @NonNull
  public final TextView btnSubs;

  @NonNull
  public final ConstraintLayout clItem2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItemPrice2;

  @NonNull
  public final TextView tvItemSave2;

  @NonNull
  public final TextView tvPrivacyService;

  @NonNull
  public final TextView tvSubsDes;

  @NonNull
  public final TextView tvSubsTitle;

  @NonNull
  public final RtlViewPager vpContent;

  /**
   * Only bind calls this, after checking each argument, so no field can be null; argument order
   * matches the field order.
   */
  private ActivitySubsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSubs,
      @NonNull ConstraintLayout clItem2, @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull CircleProgressView progressView, @NonNull FrameLayout toolbar,
      @NonNull TextView tvCancelAnytime, @NonNull TextView tvItem1, @NonNull TextView tvItemPrice2,
      @NonNull TextView tvItemSave2, @NonNull TextView tvPrivacyService,
      @NonNull TextView tvSubsDes, @NonNull TextView tvSubsTitle, @NonNull RtlViewPager vpContent) {
    this.rootView = rootView;
    this.btnSubs = btnSubs;
    this.clItem2 = clItem2;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvItem1 = tvItem1;
    this.tvItemPrice2 = tvItemPrice2;
    this.tvItemSave2 = tvItemSave2;
    this.tvPrivacyService = tvPrivacyService;
    this.tvSubsDes = tvSubsDes;
    this.tvSubsTitle = tvSubsTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching always happens through the
    // addView below, never inside inflate.
    View root = inflater.inflate(R.layout.activity_subs, parent, false);
    // Calling with attachToParent true and a null parent fails with NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; any other root class fails the cast in the return with
   * ClassCastException.
   */
  @NonNull
  public static ActivitySubsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_subs;
      // The generic result is cast to TextView on assignment, so a view with this id but an
      // unrelated class throws ClassCastException rather than counting as missing.
      TextView btnSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnSubs == null) {
        break missingId;
      }

      id = R.id.cl_item2;
      ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
      if (clItem2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_anytime;
      TextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      // Because checks run top to bottom, a layout lacking both tv_item_1 and tv_subs_title
      // reports only tv_item_1.
      id = R.id.tv_item_1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_price_2;
      TextView tvItemPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_item_save_2;
      TextView tvItemSave2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSave2 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_service;
      TextView tvPrivacyService = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyService == null) {
        break missingId;
      }

      id = R.id.tv_subs_des;
      TextView tvSubsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsDes == null) {
        break missingId;
      }

      id = R.id.tv_subs_title;
      TextView tvSubsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      RtlViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; this return bypasses the throw after the
      // block.
      return new ActivitySubsBinding((FrameLayout) rootView, btnSubs, clItem2, ivClose, llContent,
          progressView, toolbar, tvCancelAnytime, tvItem1, tvItemPrice2, tvItemSave2,
          tvPrivacyService, tvSubsDes, tvSubsTitle, vpContent);
    }
    // id is left at the failed lookup, so a missing vp_content yields a message ending in
    // :id/vp_content after the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
