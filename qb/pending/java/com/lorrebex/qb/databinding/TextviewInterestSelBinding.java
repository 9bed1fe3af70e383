/*
 * Wraps textview_interest_sel, a layout that is a single TextView. The binding exposes it only
 * through getRoot and has no child fields, so inflate and bind just null-check and cast the root.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.andr.R;

import androidx.viewbinding.ViewBinding;

public final class TextviewInterestSelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextviewInterestSelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextviewInterestSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextviewInterestSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the returned root the TextView itself; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.textview_interest_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextviewInterestSelBinding bind(@NonNull View rootView) {
    // A null root fails here, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a TextView.
    return new TextviewInterestSelBinding((TextView) rootView);
  }
}
