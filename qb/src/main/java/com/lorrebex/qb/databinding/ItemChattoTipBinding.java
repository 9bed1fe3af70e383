/*
 * Binds the item_chatto_tip layout, whose root is a single TextView, so tvComTip and getRoot both
 * expose that same view. Inflation delegates to bind, which does no ID lookup.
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

public final class ItemChattoTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvComTip;

  private ItemChattoTipBinding(@NonNull TextView rootView, @NonNull TextView tvComTip) {
    this.rootView = rootView;
    this.tvComTip = tvComTip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatto_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoTipBinding bind(@NonNull View rootView) {
    // With no child to find by ID, this check and the cast below are the only failure points; a
    // null root stops here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvComTip = (TextView) rootView;

    return new ItemChattoTipBinding((TextView) rootView, tvComTip);
  }
}
