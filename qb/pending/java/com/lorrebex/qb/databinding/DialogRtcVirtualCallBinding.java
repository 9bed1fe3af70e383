/*
 * Wraps the dialog_rtc_virtual_call layout in an object whose final fields point at its CardView
 * root, four TextViews and a TextureView. Both inflate methods end in bind, and bind can also take
 * a root inflated elsewhere. bind resolves every child before building the holder, so a returned
 * instance never holds a null field, while a layout lacking any of the five ids raises a
 * NullPointerException.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.lorrebex.qb.R;

public final class DialogRtcVirtualCallBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, whose return type is narrowed to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextureView videoView;

  private DialogRtcVirtualCallBinding(@NonNull CardView rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvReturn, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextureView videoView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvReturn = tvReturn;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRtcVirtualCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRtcVirtualCallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // LayoutInflater gets false so that it returns the inflated root rather than the parent, which
    // is the view bind needs; the parent only supplies layout params here. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_rtc_virtual_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRtcVirtualCallBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.videoView;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new DialogRtcVirtualCallBinding((CardView) rootView, tvCancel, tvReturn, tvTip1,
          tvTip2, videoView);
    }
    // Example: if tvCancel is found but tv_return is not, id still holds R.id.tv_return and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
