/*
 * Connects the views of the dialog_speed_dating_gender_filter layout to typed final fields. Both
 * inflate overloads lead to bind, which can also be called on a view inflated elsewhere. bind
 * looks up each required id in a fixed order. It then either builds the binding through the
 * private constructor or throws a NullPointerException naming the first id it could not find.
 * Fields are assigned once in the constructor, so a binding keeps the same views for its whole
 * life.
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

import com.lorrebex.qb.R;

/**
 * Binds the dialog_speed_dating_gender_filter layout. It has ten required children under a
 * ConstraintLayout root, and none of them may be null.
 */
public final class DialogSpeedDatingGenderFilterBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to ConstraintLayout. The cast runs only after every
   * child lookup succeeds, so a root of another type fails with a ClassCastException at that
   * point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBoth;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final TextView tvBothTicket;

  @NonNull
  public final TextView tvFemaleTicket;

  @NonNull
  public final TextView tvGems;

  @NonNull
  public final TextView tvMaleTicket;

  @NonNull
  public final TextView tvMyGems;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Private, and bind is its only caller, so every argument has already passed a null check before
   * it is stored.
   */
  private DialogSpeedDatingGenderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBoth, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llMale, @NonNull TextView tvBothTicket,
      @NonNull TextView tvFemaleTicket, @NonNull TextView tvGems, @NonNull TextView tvMaleTicket,
      @NonNull TextView tvMyGems, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBoth = llBoth;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.tvBothTicket = tvBothTicket;
    this.tvFemaleTicket = tvFemaleTicket;
    this.tvGems = tvGems;
    this.tvMaleTicket = tvMaleTicket;
    this.tvMyGems = tvMyGems;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedDatingGenderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent, and the false
    // flag means it is added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedDatingGenderFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Any attaching is done by the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_speed_dating_gender_filter, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedDatingGenderFilterBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      // Another layout may use the same id name, iv_back, but the lookup only searches under this
      // rootView.
      id = R.id.iv_back;
      // findChildViewById returns a generic type, so a view found under this id that is not an
      // ImageView fails here with a ClassCastException rather than a null check.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_both;
      LinearLayout llBoth = ViewBindings.findChildViewById(rootView, id);
      if (llBoth == null) {
        break missingId;
      }

      id = R.id.ll_female;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.tv_both_ticket;
      TextView tvBothTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvBothTicket == null) {
        break missingId;
      }

      id = R.id.tv_female_ticket;
      TextView tvFemaleTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleTicket == null) {
        break missingId;
      }

      id = R.id.tv_gems;
      TextView tvGems = ViewBindings.findChildViewById(rootView, id);
      if (tvGems == null) {
        break missingId;
      }

      id = R.id.tv_male_ticket;
      TextView tvMaleTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleTicket == null) {
        break missingId;
      }

      id = R.id.tv_my_gems;
      TextView tvMyGems = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGems == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Reached only when all lookups returned views. The order of the lookups decides which id is
      // reported when several are missing: if both ll_female and tv_gems are absent, the message
      // names ll_female.
      return new DialogSpeedDatingGenderFilterBinding((ConstraintLayout) rootView, ivBack, llBoth,
          llFemale, llMale, tvBothTicket, tvFemaleTicket, tvGems, tvMaleTicket, tvMyGems,
          tvRecharge);
    }
    // id is the one that failed; getResourceName makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
