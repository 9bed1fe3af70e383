/*
 * Binds item_fb_screenshots_add, a layout that exposes only its CardView root with no child views.
 * bind performs a null check and a cast, and no id lookups.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lorrebex.qb.R;

public final class ItemFbScreenshotsAddBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemFbScreenshotsAddBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFbScreenshotsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching to the full inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFbScreenshotsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so root is the CardView itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fb_screenshots_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFbScreenshotsAddBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardView.
    return new ItemFbScreenshotsAddBinding((CardView) rootView);
  }
}
