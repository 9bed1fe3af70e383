/*
 * Binds the fragment_my_crush layout, rooted in a FrameLayout, to a nested empty-state binding, a
 * SmartRefreshLayout and an rv field. inflate passes the new tree to bind. bind looks up empty,
 * refresh_layout and rv in that order and throws a NullPointerException naming the first id it
 * cannot find.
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

public final class FragmentMyCrushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LayoutEmptyBinding built over the view whose id is empty.
   */
  @NonNull
  public final LayoutEmptyBinding empty;

  /**
   * Here the refresh layout is a child found by id, not the root, so a missing refresh_layout
   * makes bind fail.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EmptyStateRecyclerView rv;

  private FragmentMyCrushBinding(@NonNull FrameLayout rootView, @NonNull LayoutEmptyBinding empty,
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
  public static FragmentMyCrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCrushBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent. Attaching is done below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_crush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCrushBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the id of that view can be reported below.
    int id;
    // A tree lacking both empty and refresh_layout reports only empty, since the break leaves
    // before refresh_layout is checked.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      EmptyStateRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed; any other root type gives
      // ClassCastException.
      return new FragmentMyCrushBinding((FrameLayout) rootView, binding_empty, refreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
