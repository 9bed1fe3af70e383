/*
 * Gathers the square screen's inflated views into one object: a ConstraintLayout root plus typed
 * references to each child, including a ViewPager2 and several image and text views. Both inflate
 * overloads end in bind, which resolves the IDs one after another. It calls the private
 * constructor only after the last lookup succeeds; otherwise it converts the failing ID into a
 * readable name for the error. The object holds nothing but these final references.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.CircularProgressBar;
import com.lorrebex.qb.widget.LinearNestScrollView;

/**
 * Binds the views of R.layout.fragment_square, whose root must be a ConstraintLayout. All
 * seventeen views are required; bind throws if any is absent.
 */
public final class FragmentSquareBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the layout's root; the cast in bind is what enforces this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTest;

  @NonNull
  public final FrameLayout flFirstTopUp;

  @NonNull
  public final ImageView ivAddMoment;

  @NonNull
  public final ImageView ivMomentPostDelete;

  @NonNull
  public final ImageView ivMomentPostDone;

  @NonNull
  public final ImageView ivMomentPostResend;

  @NonNull
  public final ImageView ivSquareNotice;

  @NonNull
  public final ImageView ivSquareTopic;

  @NonNull
  public final LinearLayout linearPostStatus;

  @NonNull
  public final CircularProgressBar progressBarPost;

  @NonNull
  public final LinearNestScrollView scrollView;

  @NonNull
  public final TextView tvMomentPostPercent;

  @NonNull
  public final TextView tvSquareNotifyNum;

  @NonNull
  public final TextView tvSquareTabHot;

  @NonNull
  public final TextView tvSquareTabNearby;

  @NonNull
  public final TextView tvSquareTabNew;

  @NonNull
  public final ViewPager2 viewpagerSquare;

  /**
   * Only bind calls this, after checking each view for null, so every field of an instance is set.
   */
  private FragmentSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTest, @NonNull FrameLayout flFirstTopUp,
      @NonNull ImageView ivAddMoment, @NonNull ImageView ivMomentPostDelete,
      @NonNull ImageView ivMomentPostDone, @NonNull ImageView ivMomentPostResend,
      @NonNull ImageView ivSquareNotice, @NonNull ImageView ivSquareTopic,
      @NonNull LinearLayout linearPostStatus, @NonNull CircularProgressBar progressBarPost,
      @NonNull LinearNestScrollView scrollView, @NonNull TextView tvMomentPostPercent,
      @NonNull TextView tvSquareNotifyNum, @NonNull TextView tvSquareTabHot,
      @NonNull TextView tvSquareTabNearby, @NonNull TextView tvSquareTabNew,
      @NonNull ViewPager2 viewpagerSquare) {
    this.rootView = rootView;
    this.clTest = clTest;
    this.flFirstTopUp = flFirstTopUp;
    this.ivAddMoment = ivAddMoment;
    this.ivMomentPostDelete = ivMomentPostDelete;
    this.ivMomentPostDone = ivMomentPostDone;
    this.ivMomentPostResend = ivMomentPostResend;
    this.ivSquareNotice = ivSquareNotice;
    this.ivSquareTopic = ivSquareTopic;
    this.linearPostStatus = linearPostStatus;
    this.progressBarPost = progressBarPost;
    this.scrollView = scrollView;
    this.tvMomentPostPercent = tvMomentPostPercent;
    this.tvSquareNotifyNum = tvSquareNotifyNum;
    this.tvSquareTabHot = tvSquareTabHot;
    this.tvSquareTabNearby = tvSquareTabNearby;
    this.tvSquareTabNew = tvSquareTabNew;
    this.viewpagerSquare = viewpagerSquare;
  }

  /**
   * Returns the stored root, narrowed from ViewBinding's View to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the fragment_square root itself, which bind
    // needs; a non-null parent still lets the root's layout attributes become params for that
    // parent's type.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in the order below, finding each with ViewBindings.findChildViewById under
   * rootView; the root is cast to ConstraintLayout only after all seventeen are found.
   */
  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, and is read after the block only when a lookup failed.
    int id;
    // Each null result breaks out of this block, so the first missing view in this order is the
    // one reported. If iv_square_notice and viewpager_square were both absent, id would be
    // R.id.iv_square_notice when the error is built.
    missingId: {
      id = R.id.cl_test;
      ConstraintLayout clTest = ViewBindings.findChildViewById(rootView, id);
      if (clTest == null) {
        break missingId;
      }

      id = R.id.fl_first_top_up;
      FrameLayout flFirstTopUp = ViewBindings.findChildViewById(rootView, id);
      if (flFirstTopUp == null) {
        break missingId;
      }

      id = R.id.iv_add_moment;
      ImageView ivAddMoment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddMoment == null) {
        break missingId;
      }

      id = R.id.iv_moment_post_delete;
      ImageView ivMomentPostDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentPostDelete == null) {
        break missingId;
      }

      id = R.id.iv_moment_post_done;
      ImageView ivMomentPostDone = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentPostDone == null) {
        break missingId;
      }

      id = R.id.iv_moment_post_resend;
      ImageView ivMomentPostResend = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentPostResend == null) {
        break missingId;
      }

      id = R.id.iv_square_notice;
      ImageView ivSquareNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivSquareNotice == null) {
        break missingId;
      }

      id = R.id.iv_square_topic;
      ImageView ivSquareTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivSquareTopic == null) {
        break missingId;
      }

      id = R.id.linear_post_status;
      LinearLayout linearPostStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearPostStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar_post;
      CircularProgressBar progressBarPost = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPost == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      LinearNestScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_moment_post_percent;
      TextView tvMomentPostPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentPostPercent == null) {
        break missingId;
      }

      id = R.id.tv_square_notify_num;
      TextView tvSquareNotifyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareNotifyNum == null) {
        break missingId;
      }

      id = R.id.tv_square_tab_hot;
      TextView tvSquareTabHot = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareTabHot == null) {
        break missingId;
      }

      id = R.id.tv_square_tab_nearby;
      TextView tvSquareTabNearby = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareTabNearby == null) {
        break missingId;
      }

      id = R.id.tv_square_tab_new;
      TextView tvSquareTabNew = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareTabNew == null) {
        break missingId;
      }

      id = R.id.viewpager_square;
      ViewPager2 viewpagerSquare = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSquare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs only
      // after every child lookup has passed.
      return new FragmentSquareBinding((ConstraintLayout) rootView, clTest, flFirstTopUp,
          ivAddMoment, ivMomentPostDelete, ivMomentPostDone, ivMomentPostResend, ivSquareNotice,
          ivSquareTopic, linearPostStatus, progressBarPost, scrollView, tvMomentPostPercent,
          tvSquareNotifyNum, tvSquareTabHot, tvSquareTabNearby, tvSquareTabNew, viewpagerSquare);
    }
    // getResourceName gives text in package:id/entry form, such as package:id/cl_test when cl_test
    // is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and both inflate overloads without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
