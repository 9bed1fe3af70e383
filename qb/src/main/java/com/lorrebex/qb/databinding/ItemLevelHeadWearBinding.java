/*
 * Holds typed references for the item_level_head_wear layout, a LinearLayout root with an SvgaView
 * and a TextView. inflate builds the tree and forwards it to bind. bind requires both children and
 * throws NullPointerException naming the first one not found.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class ItemLevelHeadWearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom SvgaView type. The generic result of findChildViewById is cast to it on assignment,
   * so a view with this id but of another class fails with ClassCastException.
   */
  @NonNull
  public final SvgaView ivLevelHeadWear;

  @NonNull
  public final TextView tvLevelHeadWear;

  private ItemLevelHeadWearBinding(@NonNull LinearLayout rootView,
      @NonNull SvgaView ivLevelHeadWear, @NonNull TextView tvLevelHeadWear) {
    this.rootView = rootView;
    this.ivLevelHeadWear = ivLevelHeadWear;
    this.tvLevelHeadWear = tvLevelHeadWear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelHeadWearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelHeadWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here, which keeps the returned view the layout root so bind can
    // cast it to LinearLayout.
    View root = inflater.inflate(R.layout.item_level_head_wear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelHeadWearBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The two lookups run in order, so when both children are absent the message names
    // iv_level_head_wear.
    missingId: {
      id = R.id.iv_level_head_wear;
      SvgaView ivLevelHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelHeadWear == null) {
        break missingId;
      }

      id = R.id.tv_level_head_wear;
      TextView tvLevelHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelHeadWear == null) {
        break missingId;
      }

      return new ItemLevelHeadWearBinding((LinearLayout) rootView, ivLevelHeadWear,
          tvLevelHeadWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
