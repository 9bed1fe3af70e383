/*
 * Binds the seven child views of the activity_post_topic_select layout, including a CommonToolBar,
 * to typed fields. The inflate methods build the tree and pass its root to bind. bind looks up
 * each view by id, in order, and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

/**选择话题发动态, */
public final class ActivityPostTopicSelectBinding implements ViewBinding {
  /**
   * Root view handed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopicSelectHot;

  @NonNull
  public final ImageView ivTopicSelectMore;

  @NonNull
  public final RecyclerView rvPostSelectHot;

  @NonNull
  public final RecyclerView rvPostSelectMore;

  @NonNull
  public final CommonToolBar toolbarPostTopicSelect;

  @NonNull
  public final TextView tvTopicSelectHot;

  @NonNull
  public final TextView tvTopicSelectMore;

  /**
   * Only bind calls this, and only with non-null views, so every field is safe to use without null
   * checks.
   */
  private ActivityPostTopicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopicSelectHot, @NonNull ImageView ivTopicSelectMore,
      @NonNull RecyclerView rvPostSelectHot, @NonNull RecyclerView rvPostSelectMore,
      @NonNull CommonToolBar toolbarPostTopicSelect, @NonNull TextView tvTopicSelectHot,
      @NonNull TextView tvTopicSelectMore) {
    this.rootView = rootView;
    this.ivTopicSelectHot = ivTopicSelectHot;
    this.ivTopicSelectMore = ivTopicSelectMore;
    this.rvPostSelectHot = rvPostSelectHot;
    this.rvPostSelectMore = rvPostSelectMore;
    this.toolbarPostTopicSelect = toolbarPostTopicSelect;
    this.tvTopicSelectHot = tvTopicSelectHot;
    this.tvTopicSelectMore = tvTopicSelectMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostTopicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostTopicSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to the addView below so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_post_topic_select, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostTopicSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup, so at a break it names exactly the view that failed.
    missingId: {
      id = R.id.iv_topic_select_hot;
      ImageView ivTopicSelectHot = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicSelectHot == null) {
        break missingId;
      }

      id = R.id.iv_topic_select_more;
      ImageView ivTopicSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicSelectMore == null) {
        break missingId;
      }

      id = R.id.rv_post_select_hot;
      RecyclerView rvPostSelectHot = ViewBindings.findChildViewById(rootView, id);
      if (rvPostSelectHot == null) {
        break missingId;
      }

      id = R.id.rv_post_select_more;
      RecyclerView rvPostSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (rvPostSelectMore == null) {
        break missingId;
      }

      id = R.id.toolbar_post_topic_select;
      // The lookup is typed as CommonToolBar, so a view with this id of another class throws
      // ClassCastException here rather than breaking out.
      CommonToolBar toolbarPostTopicSelect = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPostTopicSelect == null) {
        break missingId;
      }

      id = R.id.tv_topic_select_hot;
      TextView tvTopicSelectHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicSelectHot == null) {
        break missingId;
      }

      // Example: if only tv_topic_select_more is missing, the six earlier checks pass and the
      // exception names tv_topic_select_more.
      id = R.id.tv_topic_select_more;
      TextView tvTopicSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicSelectMore == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityPostTopicSelectBinding((ConstraintLayout) rootView, ivTopicSelectHot,
          ivTopicSelectMore, rvPostSelectHot, rvPostSelectMore, toolbarPostTopicSelect,
          tvTopicSelectHot, tvTopicSelectMore);
    }
    // Converts the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
