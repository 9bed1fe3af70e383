/*
 * Turns an inflated dialog_ad layout into an object with typed fields for its root LinearLayout,
 * one SvgaView and two TextViews. Both inflate overloads end in bind. bind finds each child by ID,
 * casts it and passes all of them to the private constructor, so a binding exists only when every
 * child was found.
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

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class DialogAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SvgaView svga;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvLater;

  /**
   * Private, so instances come only from bind, after all three children have been found and
   * checked.
   */
  private DialogAdBinding(@NonNull LinearLayout rootView, @NonNull SvgaView svga,
      @NonNull TextView tvClick, @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.svga = svga;
    this.tvClick = tvClick;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply the root's layout params. The root is
    // then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.svga;
      SvgaView svga = (SvgaView) ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tvClick;
      TextView tvClick = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      return new DialogAdBinding((LinearLayout) rootView, svga, tvClick, tvLater);
    }
    // getResourceName gives the full "package:type/entry" name, so a missing tvLater is reported
    // by a name ending in id/tvLater rather than by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
