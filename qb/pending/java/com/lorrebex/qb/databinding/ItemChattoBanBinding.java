/*
 * Wraps the item_chatto_ban layout, whose root is a single TextView, so bind needs no child
 * lookups and only checks for null before casting. The inflate overloads build the view and route
 * it through bind.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class ItemChattoBanBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemChattoBanBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoBanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here rather than a missing-view
    // error.
    return new ItemChattoBanBinding((TextView) rootView);
  }

  @NonNull
  public static ItemChattoBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoBanBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatto_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
