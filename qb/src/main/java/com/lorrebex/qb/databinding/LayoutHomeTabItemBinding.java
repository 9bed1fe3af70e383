/*
 * Wraps the layout_home_tab_item layout: a FrameLayout root with an icon image and a tvRedDot
 * text. inflate builds the view tree from the resource and always passes its root to bind. bind
 * resolves the icon through a platform id and tvRedDot through an app id, then builds the holder
 * through the private constructor. A missing child makes bind throw with that id's resource name.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class LayoutHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvRedDot;

  private LayoutHomeTabItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvRedDot) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvRedDot = tvRedDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and its layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the FrameLayout root because it is not told to attach. parent only
    // provides layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The icon uses the platform's android.R.id.icon rather than an app id. If it is missing,
      // getResourceName below yields the android package's entry, for example android:id/icon.
      id = android.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvRedDot;
      // Reached only after the icon is found, so a layout missing both reports the icon.
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a FrameLayout.
      return new LayoutHomeTabItemBinding((FrameLayout) rootView, icon, tvRedDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
