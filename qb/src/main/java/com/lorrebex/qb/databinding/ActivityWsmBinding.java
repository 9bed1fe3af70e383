/*
 * Turns an inflated activity_wsm layout into an object with typed fields for its root LinearLayout
 * and its children. These are a nested LayoutEmptyBinding for an included view, a
 * SmartRefreshLayout, an EmptyStateRecyclerView, a CommonToolBar and an unlock TextView. bind
 * finds each child in field order. The included view is wrapped by LayoutEmptyBinding.bind as soon
 * as it is found. A binding is returned only when every lookup succeeds.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.EmptyStateRecyclerView;

public final class ActivityWsmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the included layout's own children are reached
   * through this field.
   */
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EmptyStateRecyclerView rv;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Private, so every instance comes from bind with the nested binding and all other views already
   * resolved.
   */
  private ActivityWsmBinding(@NonNull LinearLayout rootView, @NonNull LayoutEmptyBinding empty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull EmptyStateRecyclerView rv,
      @NonNull CommonToolBar toolbar, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.empty = empty;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWsmBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout params. addView below then needs that parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wsm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWsmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs before refreshLayout is looked up. A child missing inside the
      // included layout is therefore reported by LayoutEmptyBinding before any later ID here is
      // checked.
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      EmptyStateRecyclerView rv = (EmptyStateRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a lookup.
      return new ActivityWsmBinding((LinearLayout) rootView, binding_empty, refreshLayout, rv,
          toolbar, tvUnlock);
    }
    // Reports the first absent ID in lookup order, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
