/*
 * Binds the my-post screen layout: a toolbar, a row of two tab text views and a ViewPager2, all
 * held under a ConstraintLayout root. inflate always inflates without attaching and then calls
 * bind. bind finds each view by ID in a fixed order and throws as soon as one is missing, naming
 * that view's ID.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

/**
 * Each public field refers to a view in the inflated tree, so changes made through a field show up
 * on screen directly.
 */
public final class ActivityMyPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMyPostTabs;

  @NonNull
  public final CommonToolBar toolbarMyPost;

  @NonNull
  public final TextView tvCommentTab;

  @NonNull
  public final TextView tvPostTab;

  @NonNull
  public final ViewPager2 vpMyPost;

  private ActivityMyPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMyPostTabs, @NonNull CommonToolBar toolbarMyPost,
      @NonNull TextView tvCommentTab, @NonNull TextView tvPostTab, @NonNull ViewPager2 vpMyPost) {
    this.rootView = rootView;
    this.llMyPostTabs = llMyPostTabs;
    this.toolbarMyPost = toolbarMyPost;
    this.tvCommentTab = tvCommentTab;
    this.tvPostTab = tvPostTab;
    this.vpMyPost = vpMyPost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPostBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root and not the
    // parent. That keeps bind and its ConstraintLayout cast working when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // id is updated before each lookup so the error after a break reports the view that failed.
      // With tv_post_tab absent, for example, the earlier three lookups succeed and id ends as
      // R.id.tv_post_tab.
      id = R.id.ll_my_post_tabs;
      LinearLayout llMyPostTabs = ViewBindings.findChildViewById(rootView, id);
      if (llMyPostTabs == null) {
        break missingId;
      }

      id = R.id.toolbar_my_post;
      CommonToolBar toolbarMyPost = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyPost == null) {
        break missingId;
      }

      id = R.id.tv_comment_tab;
      TextView tvCommentTab = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTab == null) {
        break missingId;
      }

      id = R.id.tv_post_tab;
      TextView tvPostTab = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTab == null) {
        break missingId;
      }

      id = R.id.vp_my_post;
      ViewPager2 vpMyPost = ViewBindings.findChildViewById(rootView, id);
      if (vpMyPost == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all five views were found.
      return new ActivityMyPostBinding((ConstraintLayout) rootView, llMyPostTabs, toolbarMyPost,
          tvCommentTab, tvPostTab, vpMyPost);
    }
    // Turns the stored numeric ID into its resource name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
