/*
 * Gives typed access to the views of one inflated itemChattoCustCardOther layout, so callers can
 * reach them without repeated id lookups. The inflate overloads build the view tree and hand its
 * root to bind. Bind finds each of nine required child views by id and passes them, with the root,
 * to the private constructor. A binding exists only when every view was found; otherwise bind
 * throws before any instance is built.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.AvatarView;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the tree it
 * was built from; a new tree needs a new bind call.
 */
public final class ItemChattoCustCardOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView ivCardAvatar;

  @NonNull
  public final ImageView ivCardGender;

  @NonNull
  public final ImageView ivCardVerify;

  @NonNull
  public final ImageView ivCardVip;

  @NonNull
  public final AvatarView ivOtherAvatar;

  @NonNull
  public final CardView llCard;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final TextView tvCardContent;

  @NonNull
  public final TextView tvCardName;

  /**
   * Private, so instances come only from bind after every view is confirmed non-null; the
   * arguments follow the lookup order.
   */
  private ItemChattoCustCardOtherBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView ivCardAvatar, @NonNull ImageView ivCardGender,
      @NonNull ImageView ivCardVerify, @NonNull ImageView ivCardVip,
      @NonNull AvatarView ivOtherAvatar, @NonNull CardView llCard, @NonNull LinearLayout llFlag,
      @NonNull TextView tvCardContent, @NonNull TextView tvCardName) {
    this.rootView = rootView;
    this.ivCardAvatar = ivCardAvatar;
    this.ivCardGender = ivCardGender;
    this.ivCardVerify = ivCardVerify;
    this.ivCardVip = ivCardVip;
    this.ivOtherAvatar = ivOtherAvatar;
    this.llCard = llCard;
    this.llFlag = llFlag;
    this.tvCardContent = tvCardContent;
    this.tvCardName = tvCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoCustCardOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoCustCardOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here and addView below does the attaching; with attachToParent true, parent must be non-null
    // or addView is called on null.
    View root = inflater.inflate(R.layout.itemChattoCustCardOther, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoCustCardOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id before the null check, so on a break id names the view that
    // failed. For example, if both ivCardVip and tvCardName are absent, the chain stops at
    // ivCardVip, the fourth lookup, and the exception names only that one.
    missingId: {
      id = R.id.ivCardAvatar;
      AvatarView ivCardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCardAvatar == null) {
        break missingId;
      }

      id = R.id.ivCardGender;
      ImageView ivCardGender = ViewBindings.findChildViewById(rootView, id);
      if (ivCardGender == null) {
        break missingId;
      }

      id = R.id.ivCardVerify;
      ImageView ivCardVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivCardVerify == null) {
        break missingId;
      }

      id = R.id.ivCardVip;
      ImageView ivCardVip = ViewBindings.findChildViewById(rootView, id);
      if (ivCardVip == null) {
        break missingId;
      }

      id = R.id.ivOtherAvatar;
      AvatarView ivOtherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherAvatar == null) {
        break missingId;
      }

      id = R.id.llCard;
      CardView llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llFlag;
      LinearLayout llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.tvCardContent;
      TextView tvCardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContent == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      // The cast requires the layout's root element itself to be a LinearLayout; any other root
      // type fails here with a ClassCastException rather than the missing-view error.
      return new ItemChattoCustCardOtherBinding((LinearLayout) rootView, ivCardAvatar, ivCardGender,
          ivCardVerify, ivCardVip, ivOtherAvatar, llCard, llFlag, tvCardContent, tvCardName);
    }
    // getResourceName turns the int id into its package:id/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
