/*
 * Inflates layout_register_gender and holds its ConstraintLayout root together with three
 * ImageViews and two TextViews located by id. The static inflate overloads create the view tree
 * and delegate to bind, which can also wrap a tree inflated elsewhere. bind checks the five ids
 * one after another and stops at the first that is absent. Fields are assigned once, in a private
 * constructor reachable only from bind.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class LayoutRegisterGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGenderFemale;

  @NonNull
  public final ImageView ivGenderMale;

  @NonNull
  public final ImageView ivGenderNext;

  @NonNull
  public final TextView tvRegisterGenderTips;

  @NonNull
  public final TextView tvRegisterGenderTitle;

  private LayoutRegisterGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGenderFemale, @NonNull ImageView ivGenderMale,
      @NonNull ImageView ivGenderNext, @NonNull TextView tvRegisterGenderTips,
      @NonNull TextView tvRegisterGenderTitle) {
    this.rootView = rootView;
    this.ivGenderFemale = ivGenderFemale;
    this.ivGenderMale = ivGenderMale;
    this.ivGenderNext = ivGenderNext;
    this.tvRegisterGenderTips = tvRegisterGenderTips;
    this.tvRegisterGenderTitle = tvRegisterGenderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; the binding does not inflate again.
    return rootView;
  }

  @NonNull
  public static LayoutRegisterGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_register_gender, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps the return value the root
    // view whatever attachToParent is.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree created without these inflate methods, provided all five ids exist below its
   * root and the root is a ConstraintLayout.
   */
  @NonNull
  public static LayoutRegisterGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With id first set here, an absent iv_gender_female ends the block at once, and the later
      // ids are never queried.
      id = R.id.iv_gender_female;
      ImageView ivGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderFemale == null) {
        break missingId;
      }

      id = R.id.iv_gender_male;
      ImageView ivGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderMale == null) {
        break missingId;
      }

      id = R.id.iv_gender_next;
      ImageView ivGenderNext = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderNext == null) {
        break missingId;
      }

      id = R.id.tv_register_gender_tips;
      TextView tvRegisterGenderTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterGenderTips == null) {
        break missingId;
      }

      id = R.id.tv_register_gender_title;
      TextView tvRegisterGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterGenderTitle == null) {
        break missingId;
      }

      return new LayoutRegisterGenderBinding((ConstraintLayout) rootView, ivGenderFemale,
          ivGenderMale, ivGenderNext, tvRegisterGenderTips, tvRegisterGenderTitle);
    }
    // getResourceName turns the numeric id into its package:id/name string, so the error names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
