/*
 * Ties the dialog_sign_in_ad layout to a holder with a LinearLayout root, an SvgaView and four
 * TextViews. Both inflate overloads create the tree and defer to bind. bind searches for the five
 * children in declaration order and constructs the holder only after all are found; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class DialogSignInAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SvgaView svga;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private DialogSignInAdBinding(@NonNull LinearLayout rootView, @NonNull SvgaView svga,
      @NonNull TextView tvClick, @NonNull TextView tvDes, @NonNull TextView tvLater,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.svga = svga;
    this.tvClick = tvClick;
    this.tvDes = tvDes;
    this.tvLater = tvLater;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInAdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed to LayoutInflater, which would
    // otherwise return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_sign_in_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInAdBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      id = R.id.svga;
      // The view found under R.id.svga is assigned as an SvgaView without an explicit check, so a
      // view of another class there fails with ClassCastException.
      SvgaView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSignInAdBinding((LinearLayout) rootView, svga, tvClick, tvDes, tvLater,
          tvTitle);
    }
    // With svga and tv_click present but tv_des absent, id equals R.id.tv_des here and the
    // exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
