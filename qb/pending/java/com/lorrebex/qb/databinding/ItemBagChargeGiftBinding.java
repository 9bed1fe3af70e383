/*
 * Holds typed references to the item_bag_charge_gift layout: an SvgaView and five TextViews under
 * a ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and either returns a filled binding or throws naming the first absent
 * id. The fields are set once, by the private constructor that bind calls.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class ItemBagChargeGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SvgaView svGift;

  @NonNull
  public final TextView tvDecorTag;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftTag;

  @NonNull
  public final TextView tvItemTag;

  private ItemBagChargeGiftBinding(@NonNull ConstraintLayout rootView, @NonNull SvgaView svGift,
      @NonNull TextView tvDecorTag, @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftTag, @NonNull TextView tvItemTag) {
    this.rootView = rootView;
    this.svGift = svGift;
    this.tvDecorTag = tvDecorTag;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvGiftTag = tvGiftTag;
    this.tvItemTag = tvItemTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBagChargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and comes back
    // detached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBagChargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent is passed only so the
    // root gets layout params suited to it, and addView below does the attaching. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_bag_charge_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBagChargeGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the id names the view that failed.
      // If several views are absent, the earliest in this order, starting with sv_gift, is the one
      // reported.
      id = R.id.sv_gift;
      SvgaView svGift = ViewBindings.findChildViewById(rootView, id);
      if (svGift == null) {
        break missingId;
      }

      id = R.id.tv_decor_tag;
      TextView tvDecorTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorTag == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_tag;
      TextView tvGiftTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTag == null) {
        break missingId;
      }

      id = R.id.tv_item_tag;
      TextView tvItemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTag == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new ItemBagChargeGiftBinding((ConstraintLayout) rootView, svGift, tvDecorTag,
          tvGiftCount, tvGiftName, tvGiftTag, tvItemTag);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
