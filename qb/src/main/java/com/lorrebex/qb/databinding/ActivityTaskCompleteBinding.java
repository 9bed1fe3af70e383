/*
 * Binds the activity_task_complete layout, a FrameLayout root with twenty-two child views, to
 * public final fields. Five of the kinds of view come in pairs with suffixes 1 and 2: a
 * FrameLayout, an SvgaView and three TextViews each. The rest are single views, including two more
 * SvgaViews, a ConstraintLayout and a LinearLayout. inflate creates the tree and bind resolves
 * every id, so an instance exists only when all twenty-two views were found.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class ActivityTaskCompleteBinding implements ViewBinding {
  /**
   * The root is the outer FrameLayout that getRoot returns, distinct from the ConstraintLayout
   * clBox found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBox;

  @NonNull
  public final FrameLayout flMoreTask1;

  @NonNull
  public final FrameLayout flMoreTask2;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivMoreTaskReward1 and ivMoreTaskReward2 are SvgaView, not ImageView, despite the iv prefix. A
   * view of another type under that id makes the typed assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final SvgaView ivMoreTaskReward1;

  @NonNull
  public final SvgaView ivMoreTaskReward2;

  /**
   * Also iv-prefixed but declared as TextView, as are the next three fields, so code treating them
   * as images will not compile.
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
  public final LinearLayout llTaskReward;

  @NonNull
  public final SvgaView msvBox;

  @NonNull
  public final SvgaView msvReward;

  @NonNull
  public final TextView tvMoreTask;

  @NonNull
  public final TextView tvMoreTaskName1;

  @NonNull
  public final TextView tvMoreTaskName2;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvReceiveReward;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardNum;

  @NonNull
  public final TextView tvRewardTask;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. Its twenty-three parameters follow
   * field order, and bind must keep that order: many share the TextView type, so a swap would
   * still compile but wire the wrong views.
   */
  private ActivityTaskCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBox, @NonNull FrameLayout flMoreTask1,
      @NonNull FrameLayout flMoreTask2, @NonNull ImageView ivClose,
      @NonNull SvgaView ivMoreTaskReward1, @NonNull SvgaView ivMoreTaskReward2,
      @NonNull TextView ivMoreTaskRewardGo1, @NonNull TextView ivMoreTaskRewardGo2,
      @NonNull TextView ivMoreTaskRewardNum1, @NonNull TextView ivMoreTaskRewardNum2,
      @NonNull LinearLayout llTaskReward, @NonNull SvgaView msvBox, @NonNull SvgaView msvReward,
      @NonNull TextView tvMoreTask, @NonNull TextView tvMoreTaskName1,
      @NonNull TextView tvMoreTaskName2, @NonNull TextView tvOk, @NonNull TextView tvReceiveReward,
      @NonNull TextView tvRewardName, @NonNull TextView tvRewardNum,
      @NonNull TextView tvRewardTask, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBox = clBox;
    this.flMoreTask1 = flMoreTask1;
    this.flMoreTask2 = flMoreTask2;
    this.ivClose = ivClose;
    this.ivMoreTaskReward1 = ivMoreTaskReward1;
    this.ivMoreTaskReward2 = ivMoreTaskReward2;
    this.ivMoreTaskRewardGo1 = ivMoreTaskRewardGo1;
    this.ivMoreTaskRewardGo2 = ivMoreTaskRewardGo2;
    this.ivMoreTaskRewardNum1 = ivMoreTaskRewardNum1;
    this.ivMoreTaskRewardNum2 = ivMoreTaskRewardNum2;
    this.llTaskReward = llTaskReward;
    this.msvBox = msvBox;
    this.msvReward = msvReward;
    this.tvMoreTask = tvMoreTask;
    this.tvMoreTaskName1 = tvMoreTaskName1;
    this.tvMoreTaskName2 = tvMoreTaskName2;
    this.tvOk = tvOk;
    this.tvReceiveReward = tvReceiveReward;
    this.tvRewardName = tvRewardName;
    this.tvRewardNum = tvRewardNum;
    this.tvRewardTask = tvRewardTask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the FrameLayout root is not attached and its layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCompleteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and attaching is done by hand below. That way the
    // view returned and bound is the inflated FrameLayout itself and not the parent. A true flag
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_task_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-two lookups run in field order, each overwriting id before searching. A search
    // returning null jumps past the constructor call with id left at that view. So a layout
    // lacking only tv_title still performs all twenty-one earlier searches before failing.
    missingId: {
      id = R.id.cl_box;
      ConstraintLayout clBox = ViewBindings.findChildViewById(rootView, id);
      if (clBox == null) {
        break missingId;
      }

      id = R.id.fl_more_task1;
      FrameLayout flMoreTask1 = ViewBindings.findChildViewById(rootView, id);
      if (flMoreTask1 == null) {
        break missingId;
      }

      id = R.id.fl_more_task2;
      FrameLayout flMoreTask2 = ViewBindings.findChildViewById(rootView, id);
      if (flMoreTask2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more_task_reward1;
      SvgaView ivMoreTaskReward1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskReward1 == null) {
        break missingId;
      }

      id = R.id.iv_more_task_reward2;
      SvgaView ivMoreTaskReward2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskReward2 == null) {
        break missingId;
      }

      id = R.id.iv_more_task_reward_go1;
      TextView ivMoreTaskRewardGo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskRewardGo1 == null) {
        break missingId;
      }

      id = R.id.iv_more_task_reward_go2;
      TextView ivMoreTaskRewardGo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskRewardGo2 == null) {
        break missingId;
      }

      id = R.id.iv_more_task_reward_num1;
      TextView ivMoreTaskRewardNum1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskRewardNum1 == null) {
        break missingId;
      }

      id = R.id.iv_more_task_reward_num2;
      TextView ivMoreTaskRewardNum2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTaskRewardNum2 == null) {
        break missingId;
      }

      id = R.id.ll_task_reward;
      LinearLayout llTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (llTaskReward == null) {
        break missingId;
      }

      id = R.id.msv_box;
      SvgaView msvBox = ViewBindings.findChildViewById(rootView, id);
      if (msvBox == null) {
        break missingId;
      }

      id = R.id.msv_reward;
      SvgaView msvReward = ViewBindings.findChildViewById(rootView, id);
      if (msvReward == null) {
        break missingId;
      }

      id = R.id.tv_more_task;
      TextView tvMoreTask = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTask == null) {
        break missingId;
      }

      id = R.id.tv_more_task_name1;
      TextView tvMoreTaskName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTaskName1 == null) {
        break missingId;
      }

      id = R.id.tv_more_task_name2;
      TextView tvMoreTaskName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTaskName2 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_receive_reward;
      TextView tvReceiveReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_num;
      TextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.id.tv_reward_task;
      TextView tvRewardTask = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTask == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast of rootView to FrameLayout happens after
      // the lookups, so a wrong root type shows up as ClassCastException only for layouts that are
      // otherwise complete.
      return new ActivityTaskCompleteBinding((FrameLayout) rootView, clBox, flMoreTask1, flMoreTask2,
          ivClose, ivMoreTaskReward1, ivMoreTaskReward2, ivMoreTaskRewardGo1, ivMoreTaskRewardGo2,
          ivMoreTaskRewardNum1, ivMoreTaskRewardNum2, llTaskReward, msvBox, msvReward, tvMoreTask,
          tvMoreTaskName1, tvMoreTaskName2, tvOk, tvReceiveReward, tvRewardName, tvRewardNum,
          tvRewardTask, tvTitle);
    }
    // getResourceName yields a package:type/entry string, for example one ending in id/tv_title,
    // which the message carries. An id unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
