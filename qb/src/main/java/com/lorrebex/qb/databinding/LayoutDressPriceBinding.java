/*
 * Holds the layout_dress_price layout, which is a single TextView with no children to find.
 * inflate creates the view from the resource, and bind checks it and casts it into the holder,
 * with getRoot returning that same TextView.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class LayoutDressPriceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutDressPriceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDressPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned view, and the root's
    // layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDressPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater returns the new TextView rather than
    // parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_dress_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDressPriceBinding bind(@NonNull View rootView) {
    // Without this check, a null argument would pass the cast as null and produce a holder whose
    // root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView throws ClassCastException.
    return new LayoutDressPriceBinding((TextView) rootView);
  }
}
