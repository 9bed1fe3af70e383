/*
 * Wraps the views of the activity_email_verified layout in one object, so callers reach them
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * from R.layout.activity_email_verified and passes its root to bind. bind finds each required
 * child by ID and builds the binding only when all six are present. If any is absent, it throws
 * with that ID's resource name. Callers use getRoot as the content view and the public fields for
 * the icon, toolbar and text views.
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

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityEmailVerifiedBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class, so a
   * layout whose top element is anything else fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmailVerifiedIcon;

  @NonNull
  public final CommonToolBar toolbarEmailVerified;

  @NonNull
  public final TextView tvEmailVerifiedText;

  @NonNull
  public final TextView tvEmailVerifiedTips;

  @NonNull
  public final TextView tvShowEmailDetail;

  @NonNull
  public final TextView tvUpdateEmail;

  private ActivityEmailVerifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmailVerifiedIcon, @NonNull CommonToolBar toolbarEmailVerified,
      @NonNull TextView tvEmailVerifiedText, @NonNull TextView tvEmailVerifiedTips,
      @NonNull TextView tvShowEmailDetail, @NonNull TextView tvUpdateEmail) {
    this.rootView = rootView;
    this.ivEmailVerifiedIcon = ivEmailVerifiedIcon;
    this.toolbarEmailVerified = toolbarEmailVerified;
    this.tvEmailVerifiedText = tvEmailVerifiedText;
    this.tvEmailVerifiedTips = tvEmailVerifiedTips;
    this.tvShowEmailDetail = tvShowEmailDetail;
    this.tvUpdateEmail = tvUpdateEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters and
    // attaching happens through addView below. Passing attachToParent true with a null parent
    // therefore throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_email_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVerifiedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, so a break leaves id holding the first
    // missing view. For example, if only tv_email_verified_tips is absent, the first three lookups
    // pass and the message names that ID.
    missingId: {
      id = R.id.iv_email_verified_icon;
      ImageView ivEmailVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_email_verified;
      // The variable's declared type fixes the class expected for this ID, so a view with this ID
      // but another class fails at this assignment rather than later.
      CommonToolBar toolbarEmailVerified = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEmailVerified == null) {
        break missingId;
      }

      id = R.id.tv_email_verified_text;
      TextView tvEmailVerifiedText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerifiedText == null) {
        break missingId;
      }

      id = R.id.tv_email_verified_tips;
      TextView tvEmailVerifiedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerifiedTips == null) {
        break missingId;
      }

      id = R.id.tv_show_email_detail;
      TextView tvShowEmailDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowEmailDetail == null) {
        break missingId;
      }

      id = R.id.tv_update_email;
      TextView tvUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateEmail == null) {
        break missingId;
      }

      return new ActivityEmailVerifiedBinding((ConstraintLayout) rootView, ivEmailVerifiedIcon,
          toolbarEmailVerified, tvEmailVerifiedText, tvEmailVerifiedTips, tvShowEmailDetail,
          tvUpdateEmail);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
