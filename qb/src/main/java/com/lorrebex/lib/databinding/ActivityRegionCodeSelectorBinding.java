/*
 * Binds the activity_region_code_selector layout: a ConstraintLayout root with a RecyclerView, a
 * RegionCodeSideBar, a CommonToolBar and a TextView, all required. Both inflate overloads inflate
 * without attaching, optionally add the root to parent, and hand it to bind. bind looks the four
 * children up in order and either builds the binding or throws NullPointerException naming the
 * first missing id.
 */
package com.lorrebex.lib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.libs.view.CommonToolBar;
import com.lorrebex.libs.view.RegionCodeSideBar;

public final class ActivityRegionCodeSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView regionRecyclerview;

  /**
   * Typed RegionCodeSideBar, so the view under sideBarRegion must be that class or a subclass;
   * likewise toolbarRegionSelector must be a CommonToolBar.
   */
  @NonNull
  public final RegionCodeSideBar sideBarRegion;

  @NonNull
  public final CommonToolBar toolbarRegionSelector;

  @NonNull
  public final TextView tvRegionSideBarTips;

  private ActivityRegionCodeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView regionRecyclerview, @NonNull RegionCodeSideBar sideBarRegion,
      @NonNull CommonToolBar toolbarRegionSelector, @NonNull TextView tvRegionSideBarTips) {
    this.rootView = rootView;
    this.regionRecyclerview = regionRecyclerview;
    this.sideBarRegion = sideBarRegion;
    this.toolbarRegionSelector = toolbarRegionSelector;
    this.tvRegionSideBarTips = tvRegionSideBarTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionCodeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionCodeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root rather than parent; parent, when given, only
    // supplies layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_region_code_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionCodeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is regionRecyclerview, sideBarRegion, toolbarRegionSelector,
    // tvRegionSideBarTips. id holds the current one, so a break reports exactly the first that is
    // absent: if only tvRegionSideBarTips is missing, the message names it after three successful
    // lookups.
    missingId: {
      id = R.id.regionRecyclerview;
      RecyclerView regionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (regionRecyclerview == null) {
        break missingId;
      }

      id = R.id.sideBarRegion;
      RegionCodeSideBar sideBarRegion = ViewBindings.findChildViewById(rootView, id);
      if (sideBarRegion == null) {
        break missingId;
      }

      id = R.id.toolbarRegionSelector;
      CommonToolBar toolbarRegionSelector = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegionSelector == null) {
        break missingId;
      }

      id = R.id.tvRegionSideBarTips;
      TextView tvRegionSideBarTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionSideBarTips == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a ConstraintLayout.
      return new ActivityRegionCodeSelectorBinding((ConstraintLayout) rootView, regionRecyclerview,
          sideBarRegion, toolbarRegionSelector, tvRegionSideBarTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
