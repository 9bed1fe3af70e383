/*
 * Connects the views of the dialog_speed_dating_gender_select layout to typed final fields. Both
 * inflate overloads end in bind, which checks iv_back, tv_both, tv_continue, tv_female, tv_male
 * and tv_skip in that order. It either returns a binding built through the private constructor or
 * throws a NullPointerException for the first id not found.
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

/**
 * Binds the dialog_speed_dating_gender_select layout: a back image plus five text views, all
 * required.
 */
public final class DialogSpeedDatingGenderSelectBinding implements ViewBinding {
  /**
   * The cast to ConstraintLayout happens only in bind's return statement, so a root of another
   * type passes all six lookups and then fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBoth;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvSkip;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private DialogSpeedDatingGenderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvBoth, @NonNull TextView tvContinue,
      @NonNull TextView tvFemale, @NonNull TextView tvMale, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvBoth = tvBoth;
    this.tvContinue = tvContinue;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedDatingGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedDatingGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_speed_dating_gender_select, parent, false);
    // A true flag with a null parent makes addView throw before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedDatingGenderSelectBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_back;
      // A view under iv_back that is not an ImageView causes a ClassCastException on this
      // assignment, not a missing-view error.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_both;
      TextView tvBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. If tv_both and tv_skip are both absent,
      // the earlier lookup, tv_both, is the one reported.
      return new DialogSpeedDatingGenderSelectBinding((ConstraintLayout) rootView, ivBack, tvBoth,
          tvContinue, tvFemale, tvMale, tvSkip);
    }
    // Only runs after a break, so id is that of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
