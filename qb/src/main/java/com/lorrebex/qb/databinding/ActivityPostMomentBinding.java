/*
 * Binds the views of the activity_post_moment layout to typed fields so callers need no id
 * lookups. Both inflate methods build the view tree and pass its root to bind. bind finds eleven
 * child views by id in a fixed order and hands them to the private constructor. If any is absent,
 * it stops at the first gap and throws a NullPointerException naming that id, so a returned
 * binding has every field set.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

public final class ActivityPostMomentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; bind stores it after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so it keeps pointing at the
   * view found at bind time.
   */
  @NonNull
  public final EditText etMomentTextContent;

  @NonNull
  public final ImageView ivPostMomentGoBack;

  @NonNull
  public final RecyclerView rvMomentPics;

  @NonNull
  public final RecyclerView rvPostMomentHotTopics;

  @NonNull
  public final RecyclerView rvPostMomentRecentTopics;

  @NonNull
  public final RecyclerView rvPostMomentTopics;

  @NonNull
  public final TextView tvDoPostMoment;

  @NonNull
  public final TextView tvMomentTextLength;

  @NonNull
  public final TextView tvPostMomentHot;

  @NonNull
  public final TextView tvPostMomentRecent;

  @NonNull
  public final TextView tvPostMomentTips;

  /**
   * Private so that only bind creates a binding, and bind calls it only after all eleven lookups
   * returned non-null, which backs the NonNull annotations.
   */
  private ActivityPostMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMomentTextContent, @NonNull ImageView ivPostMomentGoBack,
      @NonNull RecyclerView rvMomentPics, @NonNull RecyclerView rvPostMomentHotTopics,
      @NonNull RecyclerView rvPostMomentRecentTopics, @NonNull RecyclerView rvPostMomentTopics,
      @NonNull TextView tvDoPostMoment, @NonNull TextView tvMomentTextLength,
      @NonNull TextView tvPostMomentHot, @NonNull TextView tvPostMomentRecent,
      @NonNull TextView tvPostMomentTips) {
    this.rootView = rootView;
    this.etMomentTextContent = etMomentTextContent;
    this.ivPostMomentGoBack = ivPostMomentGoBack;
    this.rvMomentPics = rvMomentPics;
    this.rvPostMomentHotTopics = rvPostMomentHotTopics;
    this.rvPostMomentRecentTopics = rvPostMomentRecentTopics;
    this.rvPostMomentTopics = rvPostMomentTopics;
    this.tvDoPostMoment = tvDoPostMoment;
    this.tvMomentTextLength = tvMomentTextLength;
    this.tvPostMomentHot = tvPostMomentHot;
    this.tvPostMomentRecent = tvPostMomentRecent;
    this.tvPostMomentTips = tvPostMomentTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params taken from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostMomentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here; the parent only lets the inflater build layout
    // params, and the addView below attaches when asked.
    View root = inflater.inflate(R.layout.activity_post_moment, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostMomentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in this order, so when several views are absent only the first one listed is
    // reported.
    missingId: {
      id = R.id.et_moment_text_content;
      // findChildViewById is generic over the view type, so a view with this id but another class
      // fails with ClassCastException here instead of giving null.
      EditText etMomentTextContent = ViewBindings.findChildViewById(rootView, id);
      if (etMomentTextContent == null) {
        break missingId;
      }

      id = R.id.iv_post_moment_go_back;
      ImageView ivPostMomentGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPostMomentGoBack == null) {
        break missingId;
      }

      id = R.id.rv_moment_pics;
      RecyclerView rvMomentPics = ViewBindings.findChildViewById(rootView, id);
      if (rvMomentPics == null) {
        break missingId;
      }

      id = R.id.rv_post_moment_hot_topics;
      RecyclerView rvPostMomentHotTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvPostMomentHotTopics == null) {
        break missingId;
      }

      id = R.id.rv_post_moment_recent_topics;
      RecyclerView rvPostMomentRecentTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvPostMomentRecentTopics == null) {
        break missingId;
      }

      id = R.id.rv_post_moment_topics;
      RecyclerView rvPostMomentTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvPostMomentTopics == null) {
        break missingId;
      }

      id = R.id.tv_do_post_moment;
      TextView tvDoPostMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvDoPostMoment == null) {
        break missingId;
      }

      // Example: if the first seven views exist but tv_moment_text_length does not, id holds that
      // view's id at the break and the exception names it.
      id = R.id.tv_moment_text_length;
      TextView tvMomentTextLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentTextLength == null) {
        break missingId;
      }

      id = R.id.tv_post_moment_hot;
      TextView tvPostMomentHot = ViewBindings.findChildViewById(rootView, id);
      if (tvPostMomentHot == null) {
        break missingId;
      }

      id = R.id.tv_post_moment_recent;
      TextView tvPostMomentRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostMomentRecent == null) {
        break missingId;
      }

      id = R.id.tv_post_moment_tips;
      TextView tvPostMomentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPostMomentTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityPostMomentBinding((ConstraintLayout) rootView, etMomentTextContent,
          ivPostMomentGoBack, rvMomentPics, rvPostMomentHotTopics, rvPostMomentRecentTopics,
          rvPostMomentTopics, tvDoPostMoment, tvMomentTextLength, tvPostMomentHot,
          tvPostMomentRecent, tvPostMomentTips);
    }
    // getResourceName turns the int id into its full package:type/entry name, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
