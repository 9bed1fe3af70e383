package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

/**
 * Holds the views of the feedback layout, including the pager and its tab labels. All five
 * children are required; bind fails if any is absent.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar toolbarFeedback;

  @NonNull
  public final TextView tvFeedbackNew;

  @NonNull
  public final TextView tvFeedbackTab;

  @NonNull
  public final TextView tvMyFeedbackTab;

  @NonNull
  public final ViewPager2 vpFeedback;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar toolbarFeedback, @NonNull TextView tvFeedbackNew,
      @NonNull TextView tvFeedbackTab, @NonNull TextView tvMyFeedbackTab,
      @NonNull ViewPager2 vpFeedback) {
    this.rootView = rootView;
    this.toolbarFeedback = toolbarFeedback;
    this.tvFeedbackNew = tvFeedbackNew;
    this.tvFeedbackTab = tvFeedbackTab;
    this.tvMyFeedbackTab = tvMyFeedbackTab;
    this.vpFeedback = vpFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds the root by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error below can name the first missing view.
    int id;
    // Each lookup breaks out on null, so the first absent child in this order is the one reported.
    missingId: {
      id = R.id.toolbar_feedback;
      CommonToolBar toolbarFeedback = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFeedback == null) {
        break missingId;
      }

      id = R.id.tv_feedback_new;
      TextView tvFeedbackNew = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackNew == null) {
        break missingId;
      }

      id = R.id.tv_feedback_tab;
      TextView tvFeedbackTab = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTab == null) {
        break missingId;
      }

      id = R.id.tv_my_feedback_tab;
      TextView tvMyFeedbackTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFeedbackTab == null) {
        break missingId;
      }

      id = R.id.vp_feedback;
      ViewPager2 vpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (vpFeedback == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; a different root throws ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, toolbarFeedback,
          tvFeedbackNew, tvFeedbackTab, tvMyFeedbackTab, vpFeedback);
    }
    // Only reached through a break; the resource name makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
