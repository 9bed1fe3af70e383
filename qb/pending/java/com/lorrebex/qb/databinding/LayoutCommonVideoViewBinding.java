/*
 * Wraps layout_common_video_view, a FrameLayout holding a SurfaceView and two image views, and
 * hands them out as final fields. The static inflate methods create the view tree and pass its
 * root to bind. bind checks every child before the private constructor stores them, so a returned
 * binding always has all three views.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.andr.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivControlView;

  @NonNull
  public final ImageView ivCoverView;

  @NonNull
  public final SurfaceView surfaceView;

  private LayoutCommonVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivControlView, @NonNull ImageView ivCoverView,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.ivControlView = ivControlView;
    this.ivCoverView = ivCoverView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false here returns the inflated root itself; when attachToParent is true, the
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_common_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonVideoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its ID.
    int id;
    // Lookups run in the order control, cover, surface, and a break leaves id on the first one
    // missing; a layout lacking both cover and surface views reports iv_cover_view.
    missingId: {
      id = R.id.iv_control_view;
      ImageView ivControlView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivControlView == null) {
        break missingId;
      }

      id = R.id.iv_cover_view;
      ImageView ivCoverView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoverView == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // The cast expects a SurfaceView under that ID; a different view class there throws
      // ClassCastException.
      SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; the root must be a FrameLayout.
      return new LayoutCommonVideoViewBinding((FrameLayout) rootView, ivControlView, ivCoverView,
          surfaceView);
    }
    // Resolves the numeric ID to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
