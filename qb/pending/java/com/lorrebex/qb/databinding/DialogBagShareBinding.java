/*
 * Binds the views of the dialog_bag_share layout to typed fields, so callers reach its six
 * children without looking them up. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds each child by id, stops at the first one it cannot find, and only then calls
 * the private constructor. An instance therefore always holds non-null references to a
 * ConstraintLayout root and all six children.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class DialogBagShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnShareVia;

  @NonNull
  public final ImageView ivCloseBagShare;

  @NonNull
  public final ImageView ivMainBgPic;

  @NonNull
  public final TextView tvGetMore;

  @NonNull
  public final TextView tvGotoDetails;

  @NonNull
  public final TextView tvShareTips;

  private DialogBagShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnShareVia, @NonNull ImageView ivCloseBagShare,
      @NonNull ImageView ivMainBgPic, @NonNull TextView tvGetMore, @NonNull TextView tvGotoDetails,
      @NonNull TextView tvShareTips) {
    this.rootView = rootView;
    this.btnShareVia = btnShareVia;
    this.ivCloseBagShare = ivCloseBagShare;
    this.ivMainBgPic = ivMainBgPic;
    this.tvGetMore = tvGetMore;
    this.tvGotoDetails = tvGotoDetails;
    this.tvShareTips = tvShareTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBagShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBagShareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the view returned is the layout
    // root itself. A non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_bag_share, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBagShareBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error below.
    int id;
    // Lookups follow field order, so the error names the first missing child. For example, if
    // btn_share_via is present but iv_close_bag_share is absent, id still holds iv_close_bag_share
    // when the block is left.
    missingId: {
      id = R.id.btn_share_via;
      TextView btnShareVia = ViewBindings.findChildViewById(rootView, id);
      if (btnShareVia == null) {
        break missingId;
      }

      id = R.id.iv_close_bag_share;
      ImageView ivCloseBagShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBagShare == null) {
        break missingId;
      }

      id = R.id.iv_main_bg_pic;
      ImageView ivMainBgPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBgPic == null) {
        break missingId;
      }

      id = R.id.tv_get_more;
      TextView tvGetMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMore == null) {
        break missingId;
      }

      id = R.id.tv_goto_details;
      TextView tvGotoDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoDetails == null) {
        break missingId;
      }

      id = R.id.tv_share_tips;
      TextView tvShareTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTips == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new DialogBagShareBinding((ConstraintLayout) rootView, btnShareVia, ivCloseBagShare,
          ivMainBgPic, tvGetMore, tvGotoDetails, tvShareTips);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
