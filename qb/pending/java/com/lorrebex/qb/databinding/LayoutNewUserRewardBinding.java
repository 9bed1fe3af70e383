/*
 * Binds the new-user reward layout: a root FrameLayout plus sixteen required children, including
 * two parallel sets of task views suffixed 1 and 2. inflate creates the tree and passes its root
 * to bind. bind looks up each child by ID in a fixed order and builds the binding only when all
 * are found; otherwise it throws, naming the first absent ID. All view references are final and
 * set once, so a binding stays tied to the tree it was made from.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

@SuppressWarnings("ALL")
public final class LayoutNewUserRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMoreTask1;

  @NonNull
  public final FrameLayout flMoreTask2;

  @NonNull
  public final ImageView ivGetReward;

  /**
   * Typed as SvgaView rather than ImageView, so the layout must place that widget class under
   * IV_MORE_TASK_REWARD1 or the cast in bind fails.
   */
  @NonNull
  public final SvgaView ivMoreTaskReward1;

  @NonNull
  public final SvgaView ivMoreTaskReward2;

  /**
   * A TextView despite the iv prefix; bind casts it as TextView, and callers must treat it as one.
   */
  @NonNull
  public final TextView ivMoreTaskRewardGo1;

  @NonNull
  public final TextView ivMoreTaskRewardGo2;

  @NonNull
  public final TextView ivMoreTaskRewardNum1;

  @NonNull
  public final TextView ivMoreTaskRewardNum2;

  @NonNull
  public final FrameLayout llTaskReward;

  @NonNull
  public final TextView tvMoreTask;

  @NonNull
  public final TextView tvMoreTaskName1;

  @NonNull
  public final TextView tvMoreTaskName2;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already found. The
   * parameter order must match the argument order in bind's final call, because many arguments
   * share the TextView type and a swap would still compile.
   */
  private LayoutNewUserRewardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMoreTask1, @NonNull FrameLayout flMoreTask2,
      @NonNull ImageView ivGetReward, @NonNull SvgaView ivMoreTaskReward1,
      @NonNull SvgaView ivMoreTaskReward2, @NonNull TextView ivMoreTaskRewardGo1,
      @NonNull TextView ivMoreTaskRewardGo2, @NonNull TextView ivMoreTaskRewardNum1,
      @NonNull TextView ivMoreTaskRewardNum2, @NonNull FrameLayout llTaskReward,
      @NonNull TextView tvMoreTask, @NonNull TextView tvMoreTaskName1,
      @NonNull TextView tvMoreTaskName2, @NonNull TextView tvOk, @NonNull TextView tvReward,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMoreTask1 = flMoreTask1;
    this.flMoreTask2 = flMoreTask2;
    this.ivGetReward = ivGetReward;
    this.ivMoreTaskReward1 = ivMoreTaskReward1;
    this.ivMoreTaskReward2 = ivMoreTaskReward2;
    this.ivMoreTaskRewardGo1 = ivMoreTaskRewardGo1;
    this.ivMoreTaskRewardGo2 = ivMoreTaskRewardGo2;
    this.ivMoreTaskRewardNum1 = ivMoreTaskRewardNum1;
    this.ivMoreTaskRewardNum2 = ivMoreTaskRewardNum2;
    this.llTaskReward = llTaskReward;
    this.tvMoreTask = tvMoreTask;
    this.tvMoreTaskName1 = tvMoreTaskName1;
    this.tvMoreTaskName2 = tvMoreTaskName2;
    this.tvOk = tvOk;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout parameters from; the caller
   * supplies them when adding the root somewhere.
   */
  @NonNull
  public static LayoutNewUserRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root, not the parent, comes back for bind. The
    // parent is then attached by hand only when asked, and it must be non-null in that case.
    View root = inflater.inflate(R.layout.LAYOUT_NEW_USER_REWARD, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that was not
    // found, skipping every later lookup.
    missingId: {
      // Example: if only IV_GET_REWARD is absent, both FL_MORE_TASK lookups succeed and the third
      // breaks with id equal to R.id.IV_GET_REWARD. The thrown message then ends with that ID's
      // resource name, and the remaining thirteen IDs are never checked.
      id = R.id.FL_MORE_TASK1;
      FrameLayout flMoreTask1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMoreTask1 == null) {
        break missingId;
      }

      id = R.id.FL_MORE_TASK2;
      FrameLayout flMoreTask2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMoreTask2 == null) {
        break missingId;
      }

      id = R.id.IV_GET_REWARD;
      ImageView ivGetReward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGetReward == null) {
        break missingId;
      }

      id = R.id.IV_MORE_TASK_REWARD1;
      // If the view under this ID exists but is not an SvgaView, the cast throws
      // ClassCastException instead of the missing-view error.
      SvgaView ivMoreTaskReward1 = (SvgaView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskReward1 == null) {
        break missingId;
      }

      id = R.id.IV_MORE_TASK_REWARD2;
      SvgaView ivMoreTaskReward2 = (SvgaView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskReward2 == null) {
        break missingId;
      }

      id = R.id.IV_MORE_TASK_REWARD_GO1;
      TextView ivMoreTaskRewardGo1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskRewardGo1 == null) {
        break missingId;
      }

      id = R.id.IV_MORE_TASK_REWARD_GO2;
      TextView ivMoreTaskRewardGo2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskRewardGo2 == null) {
        break missingId;
      }

      id = R.id.IV_MORE_TASK_REWARD_NUM1;
      TextView ivMoreTaskRewardNum1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskRewardNum1 == null) {
        break missingId;
      }

      id = R.id.IV_MORE_TASK_REWARD_NUM2;
      TextView ivMoreTaskRewardNum2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskRewardNum2 == null) {
        break missingId;
      }

      id = R.id.LL_TASK_REWARD;
      FrameLayout llTaskReward = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTaskReward == null) {
        break missingId;
      }

      id = R.id.TV_MORE_TASK;
      TextView tvMoreTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTask == null) {
        break missingId;
      }

      id = R.id.TV_MORE_TASK_NAME1;
      TextView tvMoreTaskName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTaskName1 == null) {
        break missingId;
      }

      id = R.id.TV_MORE_TASK_NAME2;
      TextView tvMoreTaskName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTaskName2 == null) {
        break missingId;
      }

      id = R.id.TV_OK;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.TV_REWARD;
      TextView tvReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.TV_TITLE;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without any ID lookup, so the layout's top element must be
      // one.
      return new LayoutNewUserRewardBinding((FrameLayout) rootView, flMoreTask1, flMoreTask2,
          ivGetReward, ivMoreTaskReward1, ivMoreTaskReward2, ivMoreTaskRewardGo1,
          ivMoreTaskRewardGo2, ivMoreTaskRewardNum1, ivMoreTaskRewardNum2, llTaskReward,
          tvMoreTask, tvMoreTaskName1, tvMoreTaskName2, tvOk, tvReward, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which gives a
    // readable message; a NullPointerException is thrown for any absent required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
