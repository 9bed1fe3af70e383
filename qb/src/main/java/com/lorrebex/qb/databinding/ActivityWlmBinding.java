/*
 * Turns an inflated activity_wlm layout into an object with typed fields for its root LinearLayout
 * and seven children: a toolbar ConstraintLayout, a back ImageView, a red-dot View, a Guideline,
 * two tab TextViews and a ViewPager2. inflate builds the tree and bind resolves the children in
 * field order. The private constructor receives them only after all have been found. A missing
 * child stops bind with a NullPointerException naming its ID. A child of the wrong type fails its
 * cast instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.qb.R;

public final class ActivityWlmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Typed as plain View, so any widget under this ID is accepted.
   */
  @NonNull
  public final View ivTabAdmirerRedDot;

  /**
   * A ConstraintLayout Guideline is an ordinary child view, so it is found and required like any
   * other.
   */
  @NonNull
  public final Guideline line;

  @NonNull
  public final TextView tvTabAdmirer;

  @NonNull
  public final TextView tvTabCrush;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances exist only through bind, after every child lookup has succeeded.
   */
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
    // Without a parent the root keeps no parent-generated layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWlmBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wlm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWlmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clToolbar;
      ConstraintLayout clToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivTabAdmirerRedDot;
      // No cast here, matching the plain View field, so only absence can make this step fail.
      View ivTabAdmirerRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivTabAdmirerRedDot == null) {
        break missingId;
      }

      id = R.id.line;
      // The cast assumes the layout declares a Guideline under this ID.
      Guideline line = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvTabAdmirer;
      TextView tvTabAdmirer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabAdmirer == null) {
        break missingId;
      }

      id = R.id.tvTabCrush;
      TextView tvTabCrush = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabCrush == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout directly. A root of another type throws
      // ClassCastException rather than a missing-view error.
      return new ActivityWlmBinding((LinearLayout) rootView, clToolbar, ivLeft, ivTabAdmirerRedDot,
          line, tvTabAdmirer, tvTabCrush, viewpager);
    }
    // The error names the first absent child in field order. For example, if tvTabCrush and
    // viewpager are both missing, only tvTabCrush is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
