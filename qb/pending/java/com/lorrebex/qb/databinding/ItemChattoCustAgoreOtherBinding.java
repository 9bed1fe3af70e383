/*
 * Turns one inflated chat item layout into an object with a typed, final reference to each of its
 * views, so callers use a field instead of looking a view up by id. Both inflate overloads end in
 * bind, and bind is the only caller of the private constructor, so every instance has passed the
 * full id check. bind tries the ids one by one and, on the first miss, throws with that id's
 * resource name instead of returning a partly filled binding. After construction the object holds
 * nothing but these references, and no call order is needed to use them.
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
 * Binding for item_chatto_cust_agore_other, a LinearLayout root with sixteen required descendant
 * views, including three AvatarView widgets. Every field is non-null once bind returns.
 */
public final class ItemChattoCustAgoreOtherBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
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
  public final AvatarView ivOtherAvatar1;

  @NonNull
  public final AvatarView ivSelfAvatar;

  @NonNull
  public final LinearLayout llAgoreLayout;

  @NonNull
  public final LinearLayout llAgoreOtherBg;

  @NonNull
  public final LinearLayout llAgoreOtherContainer;

  @NonNull
  public final LinearLayout llAgoreRequest;

  @NonNull
  public final LinearLayout llAgoreSelf;

  @NonNull
  public final RelativeLayout rlAgoreSelf;

  @NonNull
  public final TextView tvAgoreTipOther;

  @NonNull
  public final TextView tvAgoreTipSelf;

  @NonNull
  public final TextView tvTitleRequestTip;

  /**
   * Private, so the only way to get an instance is through bind; the parameters are stored as
   * given with no checks of their own, because bind has already rejected any null.
   */
  private ItemChattoCustAgoreOtherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAgoreOther, @NonNull ImageView ivAgoreIconOther,
      @NonNull ImageView ivAgoreIconSelf, @NonNull ImageView ivFakeIconOther,
      @NonNull AvatarView ivOtherAvatar, @NonNull AvatarView ivOtherAvatar1,
      @NonNull AvatarView ivSelfAvatar, @NonNull LinearLayout llAgoreLayout,
      @NonNull LinearLayout llAgoreOtherBg, @NonNull LinearLayout llAgoreOtherContainer,
      @NonNull LinearLayout llAgoreRequest, @NonNull LinearLayout llAgoreSelf,
      @NonNull RelativeLayout rlAgoreSelf, @NonNull TextView tvAgoreTipOther,
      @NonNull TextView tvAgoreTipSelf, @NonNull TextView tvTitleRequestTip) {
    this.rootView = rootView;
    this.flAgoreOther = flAgoreOther;
    this.ivAgoreIconOther = ivAgoreIconOther;
    this.ivAgoreIconSelf = ivAgoreIconSelf;
    this.ivFakeIconOther = ivFakeIconOther;
    this.ivOtherAvatar = ivOtherAvatar;
    this.ivOtherAvatar1 = ivOtherAvatar1;
    this.ivSelfAvatar = ivSelfAvatar;
    this.llAgoreLayout = llAgoreLayout;
    this.llAgoreOtherBg = llAgoreOtherBg;
    this.llAgoreOtherContainer = llAgoreOtherContainer;
    this.llAgoreRequest = llAgoreRequest;
    this.llAgoreSelf = llAgoreSelf;
    this.rlAgoreSelf = rlAgoreSelf;
    this.tvAgoreTipOther = tvAgoreTipOther;
    this.tvAgoreTipSelf = tvAgoreTipSelf;
    this.tvTitleRequestTip = tvTitleRequestTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, the one every field was found under.
    return rootView;
  }

  @NonNull
  public static ItemChattoCustAgoreOtherBinding bind(@NonNull View rootView) {
    // Left unassigned here; Java still accepts its use after the block because every break comes
    // after an assignment to it.
    int id;
    // Views are looked up in a fixed order and the first one absent stops the search; the
    // exception names only that id, so a layout missing several views reports one at a time.
    missingId: {
      id = R.id.fl_agore_other;
      // findChildViewById is generic, so assigning its result to FrameLayout adds a cast; a view
      // that has this id but is of another class throws ClassCastException here instead of taking
      // the missing-view path.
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

      // Example: if the layout lacks iv_fake_icon_other, the first three lookups succeed, id is
      // set to R.id.iv_fake_icon_other at this step, the lookup returns null, and the break hands
      // that id to getResourceName for the message.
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

      // iv_other_avatar1 is a distinct id from iv_other_avatar and both must exist.
      id = R.id.iv_other_avatar1;
      AvatarView ivOtherAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_self_avatar;
      AvatarView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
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

      id = R.id.ll_agore_request;
      LinearLayout llAgoreRequest = ViewBindings.findChildViewById(rootView, id);
      if (llAgoreRequest == null) {
        break missingId;
      }

      id = R.id.ll_agore_self;
      LinearLayout llAgoreSelf = ViewBindings.findChildViewById(rootView, id);
      if (llAgoreSelf == null) {
        break missingId;
      }

      id = R.id.rl_agore_self;
      RelativeLayout rlAgoreSelf = ViewBindings.findChildViewById(rootView, id);
      if (rlAgoreSelf == null) {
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

      id = R.id.tv_title_request_tip;
      TextView tvTitleRequestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRequestTip == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the root cast fails with ClassCastException if the layout's
      // root is not a LinearLayout. Argument order must match the constructor's parameter order.
      return new ItemChattoCustAgoreOtherBinding((LinearLayout) rootView, flAgoreOther,
          ivAgoreIconOther, ivAgoreIconSelf, ivFakeIconOther, ivOtherAvatar, ivOtherAvatar1,
          ivSelfAvatar, llAgoreLayout, llAgoreOtherBg, llAgoreOtherContainer, llAgoreRequest,
          llAgoreSelf, rlAgoreSelf, tvAgoreTipOther, tvAgoreTipSelf, tvTitleRequestTip);
    }
    // id holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so the @NonNull on bind holds on
    // every normal return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemChattoCustAgoreOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a container, and false keeps it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoCustAgoreOtherBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.item_chatto_cust_agore_other, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated view goes through the same checks as a view passed to bind directly, so
    // a layout edited to drop or retype one of these views fails at inflate time.
    return bind(root);
  }
}
