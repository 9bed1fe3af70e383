/*
 * Binds the my-task screen layout: a daily sign-in block with its list, a scrolling task area with
 * a task list, a tips text and a toolbar, all under a ConstraintLayout root. Both inflate
 * overloads inflate without attaching, optionally add the root to a parent, and then call bind.
 * bind resolves the six views by ID in order, builds the binding only when every view is found,
 * and otherwise throws with the name of the first missing ID.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityMyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDailySignIn;

  /**
   * Declared as a NestedScrollView, so code that uses this field gets scrolling-view methods, not
   * ConstraintLayout ones.
   */
  @NonNull
  public final NestedScrollView clTask;

  @NonNull
  public final RecyclerView rvDailySignIn;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final CommonToolBar toolbarMyTask;

  @NonNull
  public final TextView tvTaskTips;

  private ActivityMyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDailySignIn, @NonNull NestedScrollView clTask,
      @NonNull RecyclerView rvDailySignIn, @NonNull RecyclerView rvTaskList,
      @NonNull CommonToolBar toolbarMyTask, @NonNull TextView tvTaskTips) {
    this.rootView = rootView;
    this.clDailySignIn = clDailySignIn;
    this.clTask = clTask;
    this.rvDailySignIn = rvDailySignIn;
    this.rvTaskList = rvTaskList;
    this.toolbarMyTask = toolbarMyTask;
    this.tvTaskTips = tvTaskTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates the root without attaching so bind receives the layout's root view. Only then is it
    // added to parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    // On a break out of this block, id holds the last ID that was tried, and that ID is what the
    // exception reports.
    missingId: {
      // The lookup order here fixes which view is named when more than one is missing. The sign-in
      // container is checked first.
      id = R.id.cl_daily_sign_in;
      ConstraintLayout clDailySignIn = ViewBindings.findChildViewById(rootView, id);
      if (clDailySignIn == null) {
        break missingId;
      }

      id = R.id.cl_task;
      NestedScrollView clTask = ViewBindings.findChildViewById(rootView, id);
      if (clTask == null) {
        break missingId;
      }

      id = R.id.rv_daily_sign_in;
      RecyclerView rvDailySignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvDailySignIn == null) {
        break missingId;
      }

      id = R.id.rv_task_list;
      RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.toolbar_my_task;
      CommonToolBar toolbarMyTask = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyTask == null) {
        break missingId;
      }

      id = R.id.tv_task_tips;
      TextView tvTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTips == null) {
        break missingId;
      }

      // All six references are non-null here. The cast requires the root view passed to bind to be
      // a ConstraintLayout.
      return new ActivityMyTaskBinding((ConstraintLayout) rootView, clDailySignIn, clTask,
          rvDailySignIn, rvTaskList, toolbarMyTask, tvTaskTips);
    }
    // For example, if rv_task_list is missing, the four lookups before it succeed and the message
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
