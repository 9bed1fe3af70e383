/*
 * Holds typed references to the views of the dialog_verify_avatar layout: a LinearLayout root, the
 * ImageViews ivAvatar1 to ivAvatar3 and ivBack, two TextViews and three TopDrawableTextViews.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up each required
 * child by id and creates the instance through the private constructor only when all nine are
 * found. Callers then read the public final fields directly and use getRoot as the content view,
 * so no view is looked up again after bind.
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

import com.lorrebex.libs.view.TopDrawableTextView;
import com.lorrebex.qb.R;

public final class DialogVerifyAvatarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPSelAlbum;

  @NonNull
  public final TextView tvPSelCamera;

  @NonNull
  public final TopDrawableTextView tvTip1;

  @NonNull
  public final TopDrawableTextView tvTip2;

  @NonNull
  public final TopDrawableTextView tvTip3;

  /**
   * Private, so bind is the only way to get an instance, and bind passes it only views it has
   * found.
   */
  private DialogVerifyAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivBack,
      @NonNull TextView tvPSelAlbum, @NonNull TextView tvPSelCamera,
      @NonNull TopDrawableTextView tvTip1, @NonNull TopDrawableTextView tvTip2,
      @NonNull TopDrawableTextView tvTip3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivBack = ivBack;
    this.tvPSelAlbum = tvPSelAlbum;
    this.tvPSelCamera = tvPSelCamera;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, so the
    // layout_* attributes on the root element are not applied; use the three-argument overload
    // when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params for the root.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_verify_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyAvatarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.iv_avatar_1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_p_sel_album;
      TextView tvPSelAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPSelAlbum == null) {
        break missingId;
      }

      id = R.id.tv_p_sel_camera;
      TextView tvPSelCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvPSelCamera == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TopDrawableTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TopDrawableTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TopDrawableTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // This cast runs only after every child is found. If the layout's root is not a
      // LinearLayout, it fails with ClassCastException rather than the NullPointerException below.
      return new DialogVerifyAvatarBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2, ivAvatar3,
          ivBack, tvPSelAlbum, tvPSelCamera, tvTip1, tvTip2, tvTip3);
    }
    // Reached only through a break, so id holds the first lookup that failed and later ids are
    // never checked. getResourceName turns the number into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
