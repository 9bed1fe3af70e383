/*
 * Wraps the item_chatto_unuse layout in a binding that holds only its LinearLayout root. Both
 * inflate overloads end in bind, which does no id lookups, so any inflated tree whose root is a
 * LinearLayout binds successfully.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

/**
 * Binding for item_chatto_unuse, which exposes only its LinearLayout root and no child views.
 */
public final class ItemChattoUnuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemChattoUnuseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoUnuseBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoUnuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater never attaches, but a non-null parent still supplies layout params;
    // addView below then attaches, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatto_unuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoUnuseBinding bind(@NonNull View rootView) {
    // Null is rejected here by name; any non-LinearLayout root then fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChattoUnuseBinding((LinearLayout) rootView);
  }
}
