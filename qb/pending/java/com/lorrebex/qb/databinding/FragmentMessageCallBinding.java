/*
 * Wraps the fragment_message_call layout so callers get typed references instead of repeated id
 * lookups. inflate loads the layout and may add it to a parent, then hands the root to bind. bind
 * finds the no_result child, wraps it in its own LayoutEmptyBinding, and finds the rv list. If any
 * child is missing it stops and throws.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.EmptyStateRecyclerView;

public final class FragmentMessageCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyBinding noResult;

  @NonNull
  public final EmptyStateRecyclerView rv;

  private FragmentMessageCallBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyBinding noResult, @NonNull EmptyStateRecyclerView rv) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCallBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false lets parent supply only layout params, so the
    // root always comes back as the layout's own root view and can be passed straight to bind.
    View root = inflater.inflate(R.layout.fragment_message_call, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCallBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, the labeled block is left with id still holding that view's id, so the
    // error names the first missing child in lookup order.
    missingId: {
      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_noResult = LayoutEmptyBinding.bind(noResult);

      id = R.id.rv;
      EmptyStateRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast only succeeds if the layout's outermost view is a FrameLayout.
      return new FragmentMessageCallBinding((FrameLayout) rootView, binding_noResult, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
