/*
 * Binds a FrameLayout-rooted layout to six views: two ImageViews, a LinearLayout, two TextViews
 * and a ViewPager2. The inflate overloads build the view tree and hand it to bind. bind fetches
 * each child by ID in declaration order and gives up at the first missing one, naming it in a
 * NullPointerException. A returned instance therefore has every field non-null. Nothing here
 * connects the tab TextViews to the pager.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.qb.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityRankBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tabCharm;

  @NonNull
  public final TextView tabWealth;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only from bind, after all six lookups have succeeded.
   */
  private ActivityRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRule, @NonNull LinearLayout llTop, @NonNull TextView tabCharm,
      @NonNull TextView tabWealth, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRule = ivRule;
    this.llTop = llTop;
    this.tabCharm = tabCharm;
    this.tabWealth = tabWealth;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand means a true attachToParent with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the first lookup; if iv_back is missing, the other five are not attempted.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, R.id.iv_rule);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, R.id.ll_top);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tab_charm;
      TextView tabCharm = ViewBindings.findChildViewById(rootView, R.id.tab_charm);
      if (tabCharm == null) {
        break missingId;
      }

      id = R.id.tab_wealth;
      TextView tabWealth = ViewBindings.findChildViewById(rootView, R.id.tab_wealth);
      if (tabWealth == null) {
        break missingId;
      }

      // If only view_pager is missing, the five earlier lookups succeed and id is left at
      // R.id.view_pager for the message.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a FrameLayout; this is checked only
      // after all children are found.
      return new ActivityRankBinding((FrameLayout) rootView, ivBack, ivRule, llTop, tabCharm,
          tabWealth, viewPager);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
