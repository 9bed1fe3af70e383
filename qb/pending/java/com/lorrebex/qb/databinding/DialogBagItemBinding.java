/*
 * Wraps the inflated dialogBagItem layout in typed references to its five child views. Either
 * inflate overload builds the view tree and hands its root to bind. Bind finds each child by ID
 * and constructs the binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first absent ID. Fields are final and set once in the private
 * constructor, so callers obtain instances only through inflate or bind.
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

import com.lorrebex.qb.R;

/**
 * Binding for a layout with a LinearLayout root, one image and four required text views.
 */
public final class DialogBagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBagCardImage;

  @NonNull
  public final TextView tvBagCardDesc;

  @NonNull
  public final TextView tvBagCardName;

  @NonNull
  public final TextView tvBagCardTimeDesc;

  @NonNull
  public final TextView tvBgaCardOk;

  private DialogBagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBagCardImage,
      @NonNull TextView tvBagCardDesc, @NonNull TextView tvBagCardName,
      @NonNull TextView tvBagCardTimeDesc, @NonNull TextView tvBgaCardOk) {
    this.rootView = rootView;
    this.ivBagCardImage = ivBagCardImage;
    this.tvBagCardDesc = tvBagCardDesc;
    this.tvBagCardName = tvBagCardName;
    this.tvBagCardTimeDesc = tvBagCardTimeDesc;
    this.tvBgaCardOk = tvBgaCardOk;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, typed narrower than the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root has no parent to take layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBagItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached; added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogBagItem, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, after
      // inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBagItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A missing view ends the lookups early, leaving its ID in id.
    missingId: {
      id = R.id.ivBagCardImage;
      // The cast throws ClassCastException if the view found under this ID is not an ImageView,
      // rather than reporting it as missing.
      ImageView ivBagCardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBagCardImage == null) {
        break missingId;
      }

      id = R.id.tvBagCardDesc;
      TextView tvBagCardDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBagCardDesc == null) {
        break missingId;
      }

      id = R.id.tvBagCardName;
      TextView tvBagCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBagCardName == null) {
        break missingId;
      }

      id = R.id.tvBagCardTimeDesc;
      TextView tvBagCardTimeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBagCardTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvBgaCardOk;
      TextView tvBgaCardOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBgaCardOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogBagItemBinding((LinearLayout) rootView, ivBagCardImage, tvBagCardDesc,
          tvBagCardName, tvBagCardTimeDesc, tvBgaCardOk);
    }
    // Turns the numeric ID into its resource name so the message names the view instead of
    // printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
