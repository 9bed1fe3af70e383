/*
 * Wraps the speed-dating guide layout, a FrameLayout root holding two ImageViews, a LinearLayout
 * and a TextView, so callers reach those views through typed fields instead of repeated lookups.
 * Both inflate overloads end in bind, which finds each required child by id and either builds the
 * binding or throws naming the first missing one. bind can also be called directly on a view
 * inflated elsewhere.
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
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class LayoutSpeedDatingGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloseGuide;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final TextView tvGuide;

  private LayoutSpeedDatingGuideBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCloseGuide, @NonNull ImageView ivGuide, @NonNull LinearLayout llGuide,
      @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.ivCloseGuide = ivCloseGuide;
    this.ivGuide = ivGuide;
    this.llGuide = llGuide;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedDatingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedDatingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. attachToRoot stays
    // false and attaching happens below, so with attachToParent true a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_speed_dating_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedDatingGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is reassigned before each, so on a break it holds the
      // id of the first view not found.
      id = R.id.iv_close_guide;
      ImageView ivCloseGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseGuide == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws ClassCastException if the layout's
      // root is not a FrameLayout.
      return new LayoutSpeedDatingGuideBinding((FrameLayout) rootView, ivCloseGuide, ivGuide,
          llGuide, tvGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
