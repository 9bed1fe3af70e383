/*
 * Binds the item_chatto_empty layout, whose root FrameLayout is the only view it exposes, so
 * getRoot and flChatBottomWhite return the same object. The inflate methods build the view tree
 * and hand it to bind, which rejects a null root and casts it.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemChattoEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flChatBottomWhite;

  private ItemChattoEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flChatBottomWhite) {
    this.rootView = rootView;
    this.flChatBottomWhite = flChatBottomWhite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params; the addView below does the attaching, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.item_chatto_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root layout is itself the bottom container.
    FrameLayout view = (FrameLayout) rootView;
    return new ItemChattoEmptyBinding((FrameLayout) rootView, view);
  }
}
