/*
 * Binds the activity_beauty layout under a FrameLayout root: a FaceBeautyControlView, a
 * SurfaceView and two ImageViews, one of them named tvSave. bind looks the four children up in a
 * fixed order and either builds the binding or throws, naming the first missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorrebex.beauty.control.FaceBeautyControlView;
import com.lorrebex.qb.R;

public final class ActivityBeautyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FaceBeautyControlView beautyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageView tvSave;

  private ActivityBeautyBinding(@NonNull FrameLayout rootView,
      @NonNull FaceBeautyControlView beautyView, @NonNull ImageView ivBack,
      @NonNull SurfaceView surfaceView, @NonNull ImageView tvSave) {
    this.rootView = rootView;
    this.beautyView = beautyView;
    this.ivBack = ivBack;
    this.surfaceView = surfaceView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is set to false and the view is added by hand, so the binding always wraps this root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeautyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block, so the constructor only runs when all
    // four views exist.
    missingId: {
      id = R.id.beauty_view;
      FaceBeautyControlView beautyView = ViewBindings.findChildViewById(rootView, id);
      if (beautyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ImageView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityBeautyBinding((FrameLayout) rootView, beautyView, ivBack, surfaceView,
          tvSave);
    }
    // The id kept from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
