/*
 * Binds the activity_black_list layout under a ConstraintLayout root: a CommonToolBar, a
 * SmartRefreshLayout, a RecyclerView and an included empty-state layout, which is exposed through
 * its own LayoutEmptyBinding. bind resolves the views in a fixed order and either builds the
 * binding or throws, naming the first missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included empty-state layout is exposed as its own binding, not as a bare View, so its
   * children are reached through it.
   */
  @NonNull
  public final LayoutEmptyBinding noResult;

  @NonNull
  public final RecyclerView rvBlacklist;

  @NonNull
  public final SmartRefreshLayout srlBlacklist;

  @NonNull
  public final CommonToolBar toolbarBlacklist;

  private ActivityBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyBinding noResult, @NonNull RecyclerView rvBlacklist,
      @NonNull SmartRefreshLayout srlBlacklist, @NonNull CommonToolBar toolbarBlacklist) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.rvBlacklist = rvBlacklist;
    this.srlBlacklist = srlBlacklist;
    this.toolbarBlacklist = toolbarBlacklist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand rather than by the inflater; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Any failed lookup leaves this labelled block early, and the code after it reports which id
    // was missing.
    missingId: {
      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped in its own binding straight away, before
      // the remaining views of this layout are looked up.
      LayoutEmptyBinding binding_noResult = LayoutEmptyBinding.bind(noResult);

      id = R.id.rv_blacklist;
      RecyclerView rvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rvBlacklist == null) {
        break missingId;
      }

      id = R.id.srl_blacklist;
      SmartRefreshLayout srlBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (srlBlacklist == null) {
        break missingId;
      }

      id = R.id.toolbar_blacklist;
      CommonToolBar toolbarBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlacklist == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityBlackListBinding((ConstraintLayout) rootView, binding_noResult, rvBlacklist,
          srlBlacklist, toolbarBlacklist);
    }
    // The id from the failed lookup is resolved to its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
