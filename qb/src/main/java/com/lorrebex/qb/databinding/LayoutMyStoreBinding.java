/*
 * Binds the my-store layout: a FrameLayout root with an EmptyStateRecyclerView and an included
 * subtree wrapped in its own LayoutEmptyBinding. bind first finds the included view and binds it,
 * then finds the recycler. inflate only produces the tree and delegates to bind.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.EmptyStateRecyclerView;

@SuppressWarnings("ALL")
public final class LayoutMyStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a view, so callers reach the included layout's views
   * through it.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final EmptyStateRecyclerView recyclerView;

  private LayoutMyStoreBinding(@NonNull FrameLayout rootView, @NonNull LayoutEmptyBinding layoutEmpty,
      @NonNull EmptyStateRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.LAYOUT_EMPTY;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested bind runs before the recycler lookup. An exception thrown inside it leaves this
      // method directly, bypassing the missingId handling below.
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.recyclerView;
      EmptyStateRecyclerView recyclerView =
          (EmptyStateRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without any lookup, so the layout's top element must be
      // that type.
      return new LayoutMyStoreBinding((FrameLayout) rootView, binding_layoutEmpty, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
