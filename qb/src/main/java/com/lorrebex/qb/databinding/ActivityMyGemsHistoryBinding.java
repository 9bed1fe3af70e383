/*
 * Binds the gems history screen: a toolbar, a SmartRefreshLayout, an EmptyStateRecyclerView and an
 * included empty-state layout, all under a ConstraintLayout root. Each inflate overload passes the
 * inflated tree to bind, which resolves the four ids in order. It stops at the first one missing.
 * The included layout is wrapped in its own LayoutEmptyBinding before the remaining lookups run.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.EmptyStateRecyclerView;

public final class ActivityMyGemsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the include, so its inner views are reached through it rather than as
   * direct fields.
   */
  @NonNull
  public final LayoutEmptyBinding noResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed EmptyStateRecyclerView rather than a plain RecyclerView, so its own methods are
   * available without a cast.
   */
  @NonNull
  public final EmptyStateRecyclerView rvGemsHistory;

  @NonNull
  public final CommonToolBar toolbarGemsHistory;

  private ActivityMyGemsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyBinding noResult, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EmptyStateRecyclerView rvGemsHistory, @NonNull CommonToolBar toolbarGemsHistory) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.refreshLayout = refreshLayout;
    this.rvGemsHistory = rvGemsHistory;
    this.toolbarGemsHistory = toolbarGemsHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGemsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGemsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching happens in the next step so bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.activity_my_gems_history, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyGemsHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.no_result;
      // Kept as a plain View because it is handed to LayoutEmptyBinding.bind instead of being
      // cast.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // Runs before the later lookups, so the include is bound even when bind later throws for a
      // missing view.
      LayoutEmptyBinding binding_noResult = LayoutEmptyBinding.bind(noResult);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_gems_history;
      EmptyStateRecyclerView rvGemsHistory =
          (EmptyStateRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGemsHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_gems_history;
      CommonToolBar toolbarGemsHistory =
          (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarGemsHistory == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class fails this cast.
      return new ActivityMyGemsHistoryBinding((ConstraintLayout) rootView, binding_noResult,
          refreshLayout, rvGemsHistory, toolbarGemsHistory);
    }
    // id is whatever was assigned just before the break. For example, a missing refresh_layout
    // yields a message ending in package:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
