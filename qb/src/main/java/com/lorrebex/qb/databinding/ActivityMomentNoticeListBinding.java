/*
 * Binds the moment notice list screen: a toolbar, a SmartRefreshLayout, a RecyclerView and an
 * included empty-state layout, all under a ConstraintLayout root. Both inflate overloads delegate
 * to bind, which looks up each child in a fixed order. It stops at the first one missing and
 * reports it by resource name. The holder's fields are final, so a binding always reflects the one
 * view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityMomentNoticeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included empty-state layout, not the raw view found under
   * no_result.
   */
  @NonNull
  public final LayoutEmptyBinding noResult;

  @NonNull
  public final SmartRefreshLayout refreshNotices;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final CommonToolBar toolbarNoticeList;

  private ActivityMomentNoticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyBinding noResult, @NonNull SmartRefreshLayout refreshNotices,
      @NonNull RecyclerView rvNotifications, @NonNull CommonToolBar toolbarNoticeList) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.refreshNotices = refreshNotices;
    this.rvNotifications = rvNotifications;
    this.toolbarNoticeList = toolbarNoticeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately so
    // the returned view is this layout's root.
    View root = inflater.inflate(R.layout.activity_moment_notice_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentNoticeListBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.no_result;
      // Found as a plain View because it is wrapped by LayoutEmptyBinding below rather than cast.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the include is bound even if a later view turns out
      // to be missing and bind then throws.
      LayoutEmptyBinding binding_noResult = LayoutEmptyBinding.bind(noResult);

      id = R.id.refresh_notices;
      SmartRefreshLayout refreshNotices =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshNotices == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar_notice_list;
      CommonToolBar toolbarNoticeList =
          (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarNoticeList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, not the missing-view
      // error.
      return new ActivityMomentNoticeListBinding((ConstraintLayout) rootView, binding_noResult,
          refreshNotices, rvNotifications, toolbarNoticeList);
    }
    // id holds whichever lookup broke out. For example, if rv_notifications is absent, the message
    // ends with a name of the form package:id/rv_notifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
