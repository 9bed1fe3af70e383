/*
 * Binds a layout consisting of a single TextView, exposed only as the root. inflate creates it and
 * attaches it when asked, and bind wraps it without any child lookup.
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

public final class LayoutTextviewCharacterInterestBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutTextviewCharacterInterestBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextviewCharacterInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextviewCharacterInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_textview_character_interest, parent, false);
    // addView on a null parent throws, so attachToParent requires a parent; the no-parent overload
    // always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextviewCharacterInterestBinding bind(@NonNull View rootView) {
    // Annotations are not checked at run time, hence the explicit null test.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new LayoutTextviewCharacterInterestBinding((TextView) rootView);
  }
}
