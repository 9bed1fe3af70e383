/*
 * Gives callers typed, final references to the views of one inflated chat item, all found once at
 * bind time. Control runs from inflate to bind to the private constructor; bind is also public, so
 * a view inflated elsewhere can be wrapped as long as it has a LinearLayout root holding every
 * required id. A missing id ends bind with a NullPointerException that names the id, and a view of
 * the wrong class ends it with ClassCastException, so no instance exists with a field unset. The
 * class keeps no state beyond these references and needs no call order after construction.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

/**
 * Binding for item_chatto_cust_agore_self, a LinearLayout root with eighteen required descendant
 * views. It shares many ids with the other-side binding but adds ll_request_agore_self,
 * rl_request_agore_self, tv_request_agore_self, tv_title_request_agore_self and iv_self_avatar1,
 * and lacks ll_agore_request and tv_title_request_tip.
 */
public final class ItemChattoCustAgoreSelfBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAgoreOther;

  @NonNull
  public final ImageView ivAgoreIconOther;

  @NonNull
  public final ImageView ivAgoreIconSelf;

  @NonNull
  public final ImageView ivFakeIconOther;

  @NonNull
  public final AvatarView ivOtherAvatar;

  @NonNull
  public final AvatarView ivSelfAvatar;

  /**
   * All three AvatarView parameters share a type, so swapping ivSelfAvatar and ivSelfAvatar1 in
   * the constructor or the call to it would still compile but bind each field to the other view.
   */
  @NonNull
  public final AvatarView ivSelfAvatar1;

  @NonNull
  public final LinearLayout llAgoreLayout;

  @NonNull
  public final LinearLayout llAgoreOtherBg;

  @NonNull
  public final LinearLayout llAgoreOtherContainer;

  @NonNull
  public final LinearLayout llAgoreSelf;

  @NonNull
  public final LinearLayout llRequestAgoreSelf;

  @NonNull
  public final RelativeLayout rlAgoreSelf;

  @NonNull
  public final RelativeLayout rlRequestAgoreSelf;

  @NonNull
  public final TextView tvAgoreTipOther;

  @NonNull
  public final TextView tvAgoreTipSelf;

  @NonNull
  public final TextView tvRequestAgoreSelf;

  @NonNull
  public final TextView tvTitleRequestAgoreSelf;

  /**
   * Private and called only from bind, after every lookup has returned non-null; it stores each
   * reference without further checks.
   */
  private ItemChattoCustAgoreSelfBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAgoreOther, @NonNull ImageView ivAgoreIconOther,
      @NonNull ImageView ivAgoreIconSelf, @NonNull ImageView ivFakeIconOther,
      @NonNull AvatarView ivOtherAvatar, @NonNull AvatarView ivSelfAvatar,
      @NonNull AvatarView ivSelfAvatar1, @NonNull LinearLayout llAgoreLayout,
      @NonNull LinearLayout llAgoreOtherBg, @NonNull LinearLayout llAgoreOtherContainer,
      @NonNull LinearLayout llAgoreSelf, @NonNull LinearLayout llRequestAgoreSelf,
      @NonNull RelativeLayout rlAgoreSelf, @NonNull RelativeLayout rlRequestAgoreSelf,
      @NonNull TextView tvAgoreTipOther, @NonNull TextView tvAgoreTipSelf,
      @NonNull TextView tvRequestAgoreSelf, @NonNull TextView tvTitleRequestAgoreSelf) {
    this.rootView = rootView;
    this.flAgoreOther = flAgoreOther;
    this.ivAgoreIconOther = ivAgoreIconOther;
    this.ivAgoreIconSelf = ivAgoreIconSelf;
    this.ivFakeIconOther = ivFakeIconOther;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivSelfAvatar1 = ivSelfAvatar1;
    this.llAgoreLayout = llAgoreLayout;
    this.llAgoreOtherBg = llAgoreOtherBg;
    this.llAgoreOtherContainer = llAgoreOtherContainer;
    this.llAgoreSelf = llAgoreSelf;
    this.llRequestAgoreSelf = llRequestAgoreSelf;
    this.rlAgoreSelf = rlAgoreSelf;
    this.rlRequestAgoreSelf = rlRequestAgoreSelf;
    this.tvAgoreTipOther = tvAgoreTipOther;
    this.tvAgoreTipSelf = tvAgoreTipSelf;
    this.tvRequestAgoreSelf = tvRequestAgoreSelf;
    this.tvTitleRequestAgoreSelf = tvTitleRequestAgoreSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, the ancestor under which all eighteen fields were found.
    return rootView;
  }

  @NonNull
  public static ItemChattoCustAgoreSelfBinding bind(@NonNull View rootView) {
    // Declared without a value; it is definitely assigned at every break, which lets the code
    // after the block pass it to getResourceName.
    int id;
    // Lookups run in a fixed order; the first missing view breaks out with id set to it, and later
    // views are not checked.
    missingId: {
      id = R.id.fl_agore_other;
      // The generic findChildViewById result is cast to FrameLayout on assignment, so a view with
      // this id but another class throws ClassCastException here rather than being reported as
      // missing.
      FrameLayout flAgoreOther = ViewBindings.findChildViewById(rootView, id);
      if (flAgoreOther == null) {
        break missingId;
      }

      id = R.id.iv_agore_icon_other;
      ImageView ivAgoreIconOther = ViewBindings.findChildViewById(rootView, id);
      if (ivAgoreIconOther == null) {
        break missingId;
      }

      id = R.id.iv_agore_icon_self;
      ImageView ivAgoreIconSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivAgoreIconSelf == null) {
        break missingId;
      }

      id = R.id.iv_fake_icon_other;
      ImageView ivFakeIconOther = ViewBindings.findChildViewById(rootView, id);
      if (ivFakeIconOther == null) {
        break missingId;
      }

      id = R.id.iv_other_avatar;
      AvatarView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      // iv_self_avatar1 is a separate id from iv_self_avatar; both are required.
      id = R.id.iv_self_avatar1;
      AvatarView ivSelfAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar1 == null) {
        break missingId;
      }

      id = R.id.ll_agore_layout;
      LinearLayout llAgoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAgoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_agore_other_bg;
      LinearLayout llAgoreOtherBg = ViewBindings.findChildViewById(rootView, id);
      if (llAgoreOtherBg == null) {
        break missingId;
      }

      id = R.id.ll_agore_other_container;
      LinearLayout llAgoreOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAgoreOtherContainer == null) {
        break missingId;
      }

      id = R.id.ll_agore_self;
      LinearLayout llAgoreSelf = ViewBindings.findChildViewById(rootView, id);
      if (llAgoreSelf == null) {
        break missingId;
      }

      // Example: a layout that has every id up to ll_agore_self but lacks ll_request_agore_self
      // passes eleven lookups, then stops here with id set to R.id.ll_request_agore_self, and
      // tv_title_request_agore_self and the others after it are never tried.
      id = R.id.ll_request_agore_self;
      LinearLayout llRequestAgoreSelf = ViewBindings.findChildViewById(rootView, id);
      if (llRequestAgoreSelf == null) {
        break missingId;
      }

      id = R.id.rl_agore_self;
      RelativeLayout rlAgoreSelf = ViewBindings.findChildViewById(rootView, id);
      if (rlAgoreSelf == null) {
        break missingId;
      }

      id = R.id.rl_request_agore_self;
      RelativeLayout rlRequestAgoreSelf = ViewBindings.findChildViewById(rootView, id);
      if (rlRequestAgoreSelf == null) {
        break missingId;
      }

      id = R.id.tv_agore_tip_other;
      TextView tvAgoreTipOther = ViewBindings.findChildViewById(rootView, id);
      if (tvAgoreTipOther == null) {
        break missingId;
      }

      id = R.id.tv_agore_tip_self;
      TextView tvAgoreTipSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvAgoreTipSelf == null) {
        break missingId;
      }

      id = R.id.tv_request_agore_self;
      TextView tvRequestAgoreSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestAgoreSelf == null) {
        break missingId;
      }

      // The last lookup; once it passes, control falls through to the constructor call and never
      // reaches the throw below the block.
      id = R.id.tv_title_request_agore_self;
      TextView tvTitleRequestAgoreSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRequestAgoreSelf == null) {
        break missingId;
      }

      // Reached only when all eighteen views were found. The cast to LinearLayout throws if the
      // root type differs, and arguments must stay in constructor order since several share a
      // type.
      return new ItemChattoCustAgoreSelfBinding((LinearLayout) rootView, flAgoreOther,
          ivAgoreIconOther, ivAgoreIconSelf, ivFakeIconOther, ivOtherAvatar, ivSelfAvatar,
          ivSelfAvatar1, llAgoreLayout, llAgoreOtherBg, llAgoreOtherContainer, llAgoreSelf,
          llRequestAgoreSelf, rlAgoreSelf, rlRequestAgoreSelf, tvAgoreTipOther, tvAgoreTipSelf,
          tvRequestAgoreSelf, tvTitleRequestAgoreSelf);
    }
    // Converts the failing id to its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; for the example above, getResourceName returns a name of the
    // form package:id/ll_request_agore_self, and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChattoCustAgoreSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoCustAgoreSelfBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching is done below only on request.
    View root = inflater.inflate(R.layout.item_chatto_cust_agore_self, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated view gets the same id and type checks as any view passed to bind directly, so a
    // layout that has lost one of these views fails here, at inflate time.
    return bind(root);
  }
}
