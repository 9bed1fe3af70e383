/*
 * Binds layout R.layout.fragment_wlm, rooted at a FrameLayout, to three children: an included
 * empty-state layout wrapped as a LayoutEmptyBinding, a SmartRefreshLayout and an
 * EmptyStateRecyclerView. Creation runs inflate, then bind, then the private constructor. bind
 * checks the ids empty, refreshLayout and rv in that order and throws on the first one missing.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.EmptyStateRecyclerView;

public final class FragmentWlmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The cast in bind requires the layout to declare EmptyStateRecyclerView for R.id.rv; a plain
   * RecyclerView there would throw ClassCastException.
   */
  @NonNull
  public final EmptyStateRecyclerView rv;

  private FragmentWlmBinding(@NonNull FrameLayout rootView, @NonNull LayoutEmptyBinding empty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EmptyStateRecyclerView rv) {
    this.rootView = rootView;
    this.empty = empty;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWlmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWlmBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wlm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWlmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.empty;
      // Unlike the other children, this one is kept as a plain View, because it only serves as the
      // root handed to LayoutEmptyBinding.bind.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      EmptyStateRecyclerView rv = (EmptyStateRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentWlmBinding((FrameLayout) rootView, binding_empty, refreshLayout, rv);
    }
    // id is whichever of empty, refreshLayout or rv failed first. For example, a layout that lacks
    // both refreshLayout and rv reports only refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
