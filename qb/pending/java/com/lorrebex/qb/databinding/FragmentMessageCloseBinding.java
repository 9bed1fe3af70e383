/*
 * Binds the fragment_message_close layout, whose root is a FrameLayout, to a nested no_result
 * binding and an rv field. inflate builds the tree and hands it to bind. bind looks both ids up in
 * order and throws a NullPointerException naming the first one it cannot find.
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

public final class FragmentMessageCloseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the no_result view, so its children are reached through that binding.
   */
  @NonNull
  public final LayoutCommonNoResultBinding noResult;

  @NonNull
  public final EmptyStateRecyclerView rv;

  private FragmentMessageCloseBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutCommonNoResultBinding noResult, @NonNull EmptyStateRecyclerView rv) {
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
  public static FragmentMessageCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageCloseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent fixed to false, parent only supplies layout params. Attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageCloseBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the id of that view can be reported below.
    int id;
    // If both views were absent, only no_result is reported, because the break leaves before rv is
    // checked.
    missingId: {
      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      LayoutCommonNoResultBinding binding_noResult = LayoutCommonNoResultBinding.bind(noResult);

      id = R.id.rv;
      EmptyStateRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, so a root of another type fails
      // with ClassCastException, not the missing-view message.
      return new FragmentMessageCloseBinding((FrameLayout) rootView, binding_noResult, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
