/*
 * Binds the item_vip_center layout, rooted at a LinearLayout, to one ImageView and two TextViews.
 * Inflating through either overload ends in bind, which finds the three children by id. bind then
 * returns a binding or throws NullPointerException naming the first missing id.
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

import com.lorrebex.qb.R;

public final class ItemVipCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipCenterItemImage;

  @NonNull
  public final TextView tvVipCenterItemContent;

  @NonNull
  public final TextView tvVipCenterItemTitle;

  /**
   * Called only from bind, after all three views were confirmed non-null.
   */
  private ItemVipCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVipCenterItemImage, @NonNull TextView tvVipCenterItemContent,
      @NonNull TextView tvVipCenterItemTitle) {
    this.rootView = rootView;
    this.ivVipCenterItemImage = ivVipCenterItemImage;
    this.tvVipCenterItemContent = tvVipCenterItemContent;
    this.tvVipCenterItemTitle = tvVipCenterItemTitle;
  }

  /**
   * Returns the root as a LinearLayout instead of the plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the root for bind. addView below attaches it when
    // asked and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCenterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_vip_center_item_image;
      // iv_vip_center_item_image is checked before the two text views, so if it and
      // tv_vip_center_item_title are both missing, only the former is named.
      ImageView ivVipCenterItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipCenterItemImage == null) {
        break missingId;
      }

      id = R.id.tv_vip_center_item_content;
      TextView tvVipCenterItemContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterItemContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_center_item_title;
      TextView tvVipCenterItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipCenterItemTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemVipCenterBinding((LinearLayout) rootView, ivVipCenterItemImage,
          tvVipCenterItemContent, tvVipCenterItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
