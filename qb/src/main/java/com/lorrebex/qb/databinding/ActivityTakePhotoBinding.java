/*
 * Binds the activity_take_photo layout to nine typed fields under a LinearLayout root: a
 * TakePhotoTextureView, a CommonToolBar, three ImageViews, three TextViews and a plain View.
 * inflate builds the tree and passes it to bind. bind finds each view by id in a fixed order and
 * calls the private constructor only when all nine exist, so every public field of an instance
 * refers to a found view.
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

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.TakePhotoTextureView;

/**
 * 拍照页面
 */
public final class ActivityTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTokePic;

  @NonNull
  public final TakePhotoTextureView svCamera;

  @NonNull
  public final CommonToolBar toolbarTakePhoto;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvRetake;

  /**
   * Declared only as View, so callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View vwBlack;

  private ActivityTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPreview,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivTokePic,
      @NonNull TakePhotoTextureView svCamera, @NonNull CommonToolBar toolbarTakePhoto,
      @NonNull TextView tvCancel, @NonNull TextView tvDone, @NonNull TextView tvRetake,
      @NonNull View vwBlack) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivSwitch = ivSwitch;
    this.ivTokePic = ivTokePic;
    this.svCamera = svCamera;
    this.toolbarTakePhoto = toolbarTakePhoto;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvRetake = tvRetake;
    this.vwBlack = vwBlack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's own layout_ attributes have no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added with addView
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from iv_preview to vw_black. For example, if tv_done is absent,
    // id still holds R.id.tv_done at the break and tv_retake is never searched.
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_toke_pic;
      ImageView ivTokePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTokePic == null) {
        break missingId;
      }

      id = R.id.svCamera;
      TakePhotoTextureView svCamera = ViewBindings.findChildViewById(rootView, id);
      if (svCamera == null) {
        break missingId;
      }

      id = R.id.toolbar_take_photo;
      CommonToolBar toolbarTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_retake;
      TextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.vw_black;
      View vwBlack = ViewBindings.findChildViewById(rootView, id);
      if (vwBlack == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; another root type gives a
      // ClassCastException here instead of a holder.
      return new ActivityTakePhotoBinding((LinearLayout) rootView, ivPreview, ivSwitch, ivTokePic,
          svCamera, toolbarTakePhoto, tvCancel, tvDone, tvRetake, vwBlack);
    }
    // Turns the failing id into its resource name for the message. The failure surfaces as a
    // thrown NullPointerException, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
