/*
 * Binds the fragment_my_bag layout, rooted in a ConstraintLayout, to a LinearLayout, a nested
 * empty-state binding, an EmptyStateRecyclerView and two TextViews. The inflate overloads build
 * the tree and pass it to bind. bind checks the five ids in order, wraps no_result in a
 * LayoutEmptyBinding, and throws a NullPointerException naming the first id not found. The
 * instance is built only when every lookup succeeds, so no field is left null.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.EmptyStateRecyclerView;

public final class FragmentMyBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearPropertyBagType;

  /**
   * A nested binding made from the no_result view; its own children are reached through it.
   */
  @NonNull
  public final LayoutEmptyBinding noResult;

  @NonNull
  public final EmptyStateRecyclerView rvMyBag;

  @NonNull
  public final TextView tvAvailableProperty;

  @NonNull
  public final TextView tvExpireProperty;

  private FragmentMyBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearPropertyBagType, @NonNull LayoutEmptyBinding noResult,
      @NonNull EmptyStateRecyclerView rvMyBag, @NonNull TextView tvAvailableProperty,
      @NonNull TextView tvExpireProperty) {
    this.rootView = rootView;
    this.linearPropertyBagType = linearPropertyBagType;
    this.noResult = noResult;
    this.rvMyBag = rvMyBag;
    this.tvAvailableProperty = tvAvailableProperty;
    this.tvExpireProperty = tvExpireProperty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBagBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params. The check below
    // does the attaching and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_my_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBagBinding bind(@NonNull View rootView) {
    // A missing view breaks out so the id of that view can be reported below.
    int id;
    // If linear_property_bag_type and no_result exist but rv_my_bag does not, id holds
    // R.id.rv_my_bag at the break, and the two text views are never checked.
    missingId: {
      id = R.id.linear_property_bag_type;
      LinearLayout linearPropertyBagType = ViewBindings.findChildViewById(rootView, id);
      if (linearPropertyBagType == null) {
        break missingId;
      }

      id = R.id.no_result;
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // This runs before the last three lookups, so any exception from LayoutEmptyBinding.bind
      // comes before a missing rv_my_bag or text view can be reported.
      LayoutEmptyBinding binding_noResult = LayoutEmptyBinding.bind(noResult);

      id = R.id.rv_my_bag;
      EmptyStateRecyclerView rvMyBag = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBag == null) {
        break missingId;
      }

      id = R.id.tv_available_property;
      TextView tvAvailableProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableProperty == null) {
        break missingId;
      }

      id = R.id.tv_expire_property;
      TextView tvExpireProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireProperty == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new FragmentMyBagBinding((ConstraintLayout) rootView, linearPropertyBagType,
          binding_noResult, rvMyBag, tvAvailableProperty, tvExpireProperty);
    }
    // Reached only through a break; converts the stored numeric id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
