/*
 * Turns the item_daily_task layout into a holder of typed references to its views. Both inflate
 * overloads funnel into bind, which resolves each child by id in a fixed order and calls the
 * private constructor only when every lookup has returned a view. Instances share no state; each
 * holds references into the single view tree it was bound to, and getRoot hands back that tree's
 * root.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

/**
 * Binds the views of R.layout.item_daily_task; every field is required, so an instance exists
 * only when all nine children were found under a ConstraintLayout root.
 */
public final class ItemDailyTaskBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot needs no cast by callers; bind's cast fixes this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier draws nothing itself; ConstraintLayout positions it at the edge of the views it
   * references, yet it is still looked up by id like any child.
   */
  @NonNull
  public final Barrier barrierTaskAction;

  @NonNull
  public final ImageView ivTaskAccomplished;

  @NonNull
  public final ImageView ivTaskStars;

  @NonNull
  public final LinearLayout llTaskStarsValue;

  @NonNull
  public final LinearLayout llTaskText;

  @NonNull
  public final TextView tvTaskButton;

  @NonNull
  public final TextView tvTaskSecTitle;

  @NonNull
  public final TextView tvTaskStarsValue;

  @NonNull
  public final TextView tvTaskTitle;

  /**
   * Private, so bind is the only path in and its checks guarantee no argument is null.
   */
  private ItemDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTaskAction, @NonNull ImageView ivTaskAccomplished,
      @NonNull ImageView ivTaskStars, @NonNull LinearLayout llTaskStarsValue,
      @NonNull LinearLayout llTaskText, @NonNull TextView tvTaskButton,
      @NonNull TextView tvTaskSecTitle, @NonNull TextView tvTaskStarsValue,
      @NonNull TextView tvTaskTitle) {
    this.rootView = rootView;
    this.barrierTaskAction = barrierTaskAction;
    this.ivTaskAccomplished = ivTaskAccomplished;
    this.ivTaskStars = ivTaskStars;
    this.llTaskStarsValue = llTaskStarsValue;
    this.llTaskText = llTaskText;
    this.tvTaskButton = tvTaskButton;
    this.tvTaskSecTitle = tvTaskSecTitle;
    this.tvTaskStarsValue = tvTaskStarsValue;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the layout's root params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true. That way root is the layout's own
    // ConstraintLayout and not the parent, which bind needs; parent must then be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up so a missing one can be reported.
    int id;
    // Lookups run in field order from barrierTaskAction to tvTaskTitle, and the block is left at
    // the first miss. For example, if ivTaskStars is absent, id holds R.id.ivTaskStars and the six
    // later views are never searched for.
    missingId: {
      id = R.id.barrierTaskAction;
      Barrier barrierTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (barrierTaskAction == null) {
        break missingId;
      }

      id = R.id.ivTaskAccomplished;
      ImageView ivTaskAccomplished = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskAccomplished == null) {
        break missingId;
      }

      id = R.id.ivTaskStars;
      ImageView ivTaskStars = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskStars == null) {
        break missingId;
      }

      id = R.id.llTaskStarsValue;
      LinearLayout llTaskStarsValue = ViewBindings.findChildViewById(rootView, id);
      if (llTaskStarsValue == null) {
        break missingId;
      }

      id = R.id.llTaskText;
      LinearLayout llTaskText = ViewBindings.findChildViewById(rootView, id);
      if (llTaskText == null) {
        break missingId;
      }

      id = R.id.tvTaskButton;
      TextView tvTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskButton == null) {
        break missingId;
      }

      id = R.id.tvTaskSecTitle;
      TextView tvTaskSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSecTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskStarsValue;
      TextView tvTaskStarsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStarsValue == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast throws ClassCastException if
      // the bound root is not a ConstraintLayout.
      return new ItemDailyTaskBinding((ConstraintLayout) rootView, barrierTaskAction,
          ivTaskAccomplished, ivTaskStars, llTaskStarsValue, llTaskText, tvTaskButton,
          tvTaskSecTitle, tvTaskStarsValue, tvTaskTitle);
    }
    // getResourceName turns the int id back into its full resource name, so the message names the
    // view, such as one ending in id/tvTaskTitle, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
