/*
 * Maps the dialog_rating layout, a LinearLayout root with four TextViews, to final fields. Either
 * inflate overload builds the layout and calls bind. bind finds tvLike, tvNotNew, tvTitle and
 * tvUnlike in that order and builds an instance only when all are present; otherwise it throws.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNotNew;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlike;

  /**
   * Private; bind passes it only views it has already checked for null.
   */
  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLike,
      @NonNull TextView tvNotNew, @NonNull TextView tvTitle, @NonNull TextView tvUnlike) {
    this.rootView = rootView;
    this.tvLike = tvLike;
    this.tvNotNew = tvNotNew;
    this.tvTitle = tvTitle;
    this.tvUnlike = tvUnlike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, not parent. The
    // addView below performs the attachment when it is requested.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the ID that was not found.
      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNotNew;
      TextView tvNotNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNew == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnlike;
      TextView tvUnlike = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlike == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogRatingBinding((LinearLayout) rootView, tvLike, tvNotNew, tvTitle, tvUnlike);
    }
    // The missing ID is reported in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
