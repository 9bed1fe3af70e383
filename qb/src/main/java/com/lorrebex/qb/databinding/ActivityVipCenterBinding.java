/*
 * Binds the VIP center layout, whose root is a FrameLayout, to typed fields for its nine required
 * child views. Both inflate methods inflate the layout and finish in bind. bind looks up each id
 * in turn and builds the object only when all of them are found. Otherwise it throws, naming the
 * first id that is missing.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final ImageView ivVipCenterHead;

  @NonNull
  public final ImageView ivVipDesc;

  @NonNull
  public final LinearLayout linearVipDesc;

  @NonNull
  public final RecyclerView rvVipCenter;

  @NonNull
  public final CommonToolBar toolbarVipCenter;

  @NonNull
  public final TextView tvSubscriptBtn;

  @NonNull
  public final TextView tvVipDescContent;

  @NonNull
  public final TextView tvVipDescTitle;

  /**
   * Private: only bind calls it, after every lookup has returned non-null, passing the views in
   * the same order as the fields.
   */
  private ActivityVipCenterBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView content,
      @NonNull ImageView ivVipCenterHead, @NonNull ImageView ivVipDesc,
      @NonNull LinearLayout linearVipDesc, @NonNull RecyclerView rvVipCenter,
      @NonNull CommonToolBar toolbarVipCenter, @NonNull TextView tvSubscriptBtn,
      @NonNull TextView tvVipDescContent, @NonNull TextView tvVipDescTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivVipCenterHead = ivVipCenterHead;
    this.ivVipDesc = ivVipDesc;
    this.linearVipDesc = linearVipDesc;
    this.rvVipCenter = rvVipCenter;
    this.toolbarVipCenter = toolbarVipCenter;
    this.tvSubscriptBtn = tvSubscriptBtn;
    this.tvVipDescContent = tvVipDescContent;
    this.tvVipDescTitle = tvVipDescTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind always gets the layout root rather than parent; when
   * attaching is requested, addView does it afterwards and needs a non-null parent.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, since it is cast without a check when the object is built; a
   * view found with the wrong class fails at its assignment with ClassCastException.
   */
  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // Uses the app's own R.id.content, found among rootView's descendants like the other ids; it
      // refers to the NestedScrollView, not to the root.
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_vip_center_head;
      ImageView ivVipCenterHead = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCenterHead == null) {
        break missingId;
      }

      id = R.id.iv_vip_desc;
      ImageView ivVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDesc == null) {
        break missingId;
      }

      id = R.id.linear_vip_desc;
      LinearLayout linearVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (linearVipDesc == null) {
        break missingId;
      }

      id = R.id.rv_vip_center;
      RecyclerView rvVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvVipCenter == null) {
        break missingId;
      }

      id = R.id.toolbar_vip_center;
      CommonToolBar toolbarVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVipCenter == null) {
        break missingId;
      }

      id = R.id.tv_subscript_btn;
      TextView tvSubscriptBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptBtn == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc_content;
      TextView tvVipDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDescContent == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc_title;
      TextView tvVipDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDescTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded.
      return new ActivityVipCenterBinding((FrameLayout) rootView, content, ivVipCenterHead,
          ivVipDesc, linearVipDesc, rvVipCenter, toolbarVipCenter, tvSubscriptBtn, tvVipDescContent,
          tvVipDescTitle);
    }
    // Example: if tv_subscript_btn and tv_vip_desc_title were both missing, the sequence stops at
    // tv_subscript_btn, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
