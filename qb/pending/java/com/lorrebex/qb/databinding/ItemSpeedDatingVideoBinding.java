/*
 * Wraps the video item layout: a FrameLayout root holding a VideoPlayView. bind finds the
 * VideoPlayView once and keeps it in a public final field, so callers reach it without repeated
 * lookups.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.VideoPlayView;

public final class ItemSpeedDatingVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoPlayView video;

  private ItemSpeedDatingVideoBinding(@NonNull FrameLayout rootView,
      @NonNull VideoPlayView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeedDatingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and left for the caller to
    // add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeedDatingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_speed_dating_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeedDatingVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video;
      VideoPlayView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. A tree with another root type throws
      // ClassCastException here even though the child was found.
      return new ItemSpeedDatingVideoBinding((FrameLayout) rootView, video);
    }
    // getResourceName gives the id in package:type/entry form, so the exception text names the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
