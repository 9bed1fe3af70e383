/*
 * Binds the XP-records screen layout, which has a LinearLayout root holding a toolbar, a refresh
 * layout, a list and an included empty-state layout. inflate inflates without attaching, adds the
 * root to the parent when asked, and hands it to bind. bind finds each view by ID in turn and
 * wraps the included empty layout in its own LayoutEmptyBinding. It throws on the first ID it
 * cannot find.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.libs.tools.smartrefreshlayout.refreshlayout.SmartRefreshLayout;
import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.EmptyStateRecyclerView;

public final class ActivityMyXpRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding and not a plain view. The included layout's root is reached through
   * noResult.getRoot().
   */
  @NonNull
  public final LayoutEmptyBinding noResult;

  @NonNull
  public final EmptyStateRecyclerView rvMyXpRecords;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final CommonToolBar toolbarMyXpRecords;

  private ActivityMyXpRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyBinding noResult, @NonNull EmptyStateRecyclerView rvMyXpRecords,
      @NonNull SmartRefreshLayout smartLayout, @NonNull CommonToolBar toolbarMyXpRecords) {
    this.rootView = rootView;
    this.noResult = noResult;
    this.rvMyXpRecords = rvMyXpRecords;
    this.smartLayout = smartLayout;
    this.toolbarMyXpRecords = toolbarMyXpRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyXpRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyXpRecordsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_xp_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyXpRecordsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.no_result;
      // The included layout is first found as a plain View, because only its ID is known here.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so if the included layout lacks one of
      // its own views, that nested bind fails first, before rv_my_xp_records is searched.
      LayoutEmptyBinding binding_noResult = LayoutEmptyBinding.bind(noResult);

      id = R.id.rv_my_xp_records;
      EmptyStateRecyclerView rvMyXpRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvMyXpRecords == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_my_xp_records;
      CommonToolBar toolbarMyXpRecords = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyXpRecords == null) {
        break missingId;
      }

      // Unlike the other screens, this root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityMyXpRecordsBinding((LinearLayout) rootView, binding_noResult,
          rvMyXpRecords, smartLayout, toolbarMyXpRecords);
    }
    // Resolves id to its resource name for the message. If smart_layout is absent, for example,
    // the text ends with "id/smart_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
