/*
 * Binds the item_recommend_country layout, a FrameLayout root with two TextViews whose ids are
 * tv_region_flag and tv_region_name. Both inflate overloads end in bind, which looks up the two
 * ids in that order. bind returns a holder only when both views exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.qb.R;

public final class ItemRecommendCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRegionFlag;

  @NonNull
  public final TextView tvRegionName;

  private ItemRecommendCountryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvRegionFlag, @NonNull TextView tvRegionName) {
    this.rootView = rootView;
    this.tvRegionFlag = tvRegionFlag;
    this.tvRegionName = tvRegionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCountryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even when the view is not attached, and a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_recommend_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCountryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.tv_region_flag;
      TextView tvRegionFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionFlag == null) {
        break missingId;
      }

      id = R.id.tv_region_name;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      // The FrameLayout cast happens after both lookups succeed. A root of another class fails
      // here with a ClassCastException even if both TextViews exist.
      return new ItemRecommendCountryBinding((FrameLayout) rootView, tvRegionFlag, tvRegionName);
    }
    // For example, if tv_region_flag is present but tv_region_name is not, the message names
    // tv_region_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
