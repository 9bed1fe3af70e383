/*
 * Gives typed access to the layout_gift_banner_ad layout: a FrameLayout root containing a Banner
 * and a MarqueeTextView from the app's widget package. inflate builds the views from the resource
 * and hands the root to bind. bind resolves banner and then text and builds the holder through the
 * private constructor. Any missing child ends bind with an exception naming its id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.Banner;
import com.lorrebex.qb.widget.MarqueeTextView;

public final class LayoutGiftBannerAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MarqueeTextView text;

  private LayoutGiftBannerAdBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull MarqueeTextView text) {
    this.rootView = rootView;
    this.banner = banner;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the root's layout parameters from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's FrameLayout. parent only shapes layout
    // params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_gift_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftBannerAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      // findChildViewById is generic, so its result is cast to Banner when assigned. A view with
      // this id but of another class throws ClassCastException here, rather than taking the
      // missing-view path.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // This lookup only runs once banner is found, so a layout lacking both reports banner.
      id = R.id.text;
      MarqueeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutGiftBannerAdBinding((FrameLayout) rootView, banner, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
