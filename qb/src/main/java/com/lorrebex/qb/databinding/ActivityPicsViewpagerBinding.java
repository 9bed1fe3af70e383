/*
 * Binds the picture pager layout. inflate creates the ConstraintLayout tree, and bind finds its
 * three required children: the toolbar, an indicator text and a ViewPager2. bind stops with an
 * exception naming the first one that is absent.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.qb.R;

public final class ActivityPicsViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar toolbarPicsViewpager;

  @NonNull
  public final TextView tvPicsIndicator;

  @NonNull
  public final ViewPager2 viewpagerPics;

  private ActivityPicsViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar toolbarPicsViewpager, @NonNull TextView tvPicsIndicator,
      @NonNull ViewPager2 viewpagerPics) {
    this.rootView = rootView;
    this.toolbarPicsViewpager = toolbarPicsViewpager;
    this.tvPicsIndicator = tvPicsIndicator;
    this.viewpagerPics = viewpagerPics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicsViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params, with attachToRoot false, so root is the inflated view.
    // Attaching is done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activityPicsViewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicsViewpagerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // id tracks the current lookup. For example, if the toolbar is found but tvPicsIndicator is
    // not, the error names tvPicsIndicator and viewpagerPics is never looked up.
    missingId: {
      id = R.id.toolbarPicsViewpager;
      CommonToolBar toolbarPicsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPicsViewpager == null) {
        break missingId;
      }

      id = R.id.tvPicsIndicator;
      TextView tvPicsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPicsIndicator == null) {
        break missingId;
      }

      id = R.id.viewpagerPics;
      ViewPager2 viewpagerPics = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerPics == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityPicsViewpagerBinding((ConstraintLayout) rootView, toolbarPicsViewpager,
          tvPicsIndicator, viewpagerPics);
    }
    // Reached only after a break; getResourceName turns the failing id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
