package com.lorrebex.qb.databinding;

import C1.a_2;
import C1.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.qb.LayoutIds;
import com.lorrebex.qb.ViewIds;

/**
 * Holds typed references to the views of one inflated layout; bind fails unless all seven are
 * found.
 */
public final class ActivityWlmBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Typed as plain View, so any widget kind can serve as this view without a cast failing.
   */
  @NonNull
  public final View ivTabAdmirerRedDot;

  @NonNull
  public final Guideline line;

  @NonNull
  public final TextView tvTabAdmirer;

  @NonNull
  public final TextView tvTabCrush;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityWlmBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivLeft,
      @NonNull View ivTabAdmirerRedDot, @NonNull Guideline line, @NonNull TextView tvTabAdmirer,
      @NonNull TextView tvTabCrush, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivLeft = ivLeft;
    this.ivTabAdmirerRedDot = ivTabAdmirerRedDot;
    this.line = line;
    this.tvTabAdmirer = tvTabAdmirer;
    this.tvTabCrush = tvTabCrush;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWlmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWlmBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to resolve layout params; attaching is done separately below so that
    // bind gets the inflated root.
    View root = inflater.inflate(LayoutIds.activityWlm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWlmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first one
    // checked.
    missingId: {
      id = ViewIds.clToolbar;
      ConstraintLayout clToolbar = (ConstraintLayout) b_2.a(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = ViewIds.ivLeft;
      ImageView ivLeft = (ImageView) b_2.a(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = ViewIds.ivTabAdmirerRedDot;
      // No cast here, matching the plain View field type.
      View ivTabAdmirerRedDot = b_2.a(rootView, id);
      if (ivTabAdmirerRedDot == null) {
        break missingId;
      }

      id = ViewIds.line;
      Guideline line = (Guideline) b_2.a(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.tvTabAdmirer;
      TextView tvTabAdmirer = (TextView) b_2.a(rootView, id);
      if (tvTabAdmirer == null) {
        break missingId;
      }

      id = ViewIds.tvTabCrush;
      TextView tvTabCrush = (TextView) b_2.a(rootView, id);
      if (tvTabCrush == null) {
        break missingId;
      }

      id = ViewIds.viewpager;
      ViewPager2 viewpager = (ViewPager2) b_2.a(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityWlmBinding((LinearLayout) rootView, clToolbar, ivLeft, ivTabAdmirerRedDot,
          line, tvTabAdmirer, tvTabCrush, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
