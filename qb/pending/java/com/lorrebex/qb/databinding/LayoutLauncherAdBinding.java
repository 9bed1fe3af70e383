/*
 * Wraps the launcher ad layout so callers get its root FrameLayout and two child views without
 * repeated lookups. inflate builds the view tree and hands its root to bind, which finds each
 * required child by ID and builds the binding through the private constructor. bind can also be
 * called on a tree that already exists.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

@SuppressWarnings("ALL")
public final class LayoutLauncherAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SvgaView svga;

  @NonNull
  public final TextView tvCountDown;

  private LayoutLauncherAdBinding(@NonNull FrameLayout rootView, @NonNull SvgaView svga,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.svga = svga;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLauncherAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLauncherAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, while a non-null parent still supplies layout parameters; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.LAYOUT_LAUNCHER_AD, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLauncherAdBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break leaves the first missing view's ID for the
    // error message below.
    missingId: {
      id = R.id.SVGA;
      SvgaView svga = (SvgaView) ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.TV_COUNT_DOWN;
      TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new LayoutLauncherAdBinding((FrameLayout) rootView, svga, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
