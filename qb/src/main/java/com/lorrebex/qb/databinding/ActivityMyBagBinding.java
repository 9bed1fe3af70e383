/*
 * Binds the my-bag screen: a toolbar, two TextView tabs and a ViewPager2 inside a ConstraintLayout
 * root. Each inflate path funnels into bind, and bind is also the entry point for an already
 * inflated view. bind resolves the four children in declaration order and builds the immutable
 * holder only when all four exist. Otherwise it throws with the name of the first absent id.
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

public final class ActivityMyBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar toolbarMyBag;

  @NonNull
  public final TextView tvGiftBagTab;

  @NonNull
  public final TextView tvPropertyBagTab;

  @NonNull
  public final ViewPager2 vpMyBag;

  private ActivityMyBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar toolbarMyBag, @NonNull TextView tvGiftBagTab,
      @NonNull TextView tvPropertyBagTab, @NonNull ViewPager2 vpMyBag) {
    this.rootView = rootView;
    this.toolbarMyBag = toolbarMyBag;
    this.tvGiftBagTab = tvGiftBagTab;
    this.tvPropertyBagTab = tvPropertyBagTab;
    this.vpMyBag = vpMyBag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflated root; attaching is done
    // by the next step.
    View root = inflater.inflate(R.layout.activity_my_bag, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBagBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.toolbar_my_bag;
      // Each cast trusts the layout's view class; a different class under this id raises
      // ClassCastException rather than the missing-view error.
      CommonToolBar toolbarMyBag = (CommonToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyBag == null) {
        break missingId;
      }

      id = R.id.tv_gift_bag_tab;
      TextView tvGiftBagTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBagTab == null) {
        break missingId;
      }

      id = R.id.tv_property_bag_tab;
      TextView tvPropertyBagTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyBagTab == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all earlier lookups succeeded.
      id = R.id.vp_my_bag;
      ViewPager2 vpMyBag = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpMyBag == null) {
        break missingId;
      }

      // All four children were found, so every @NonNull field is set.
      return new ActivityMyBagBinding((ConstraintLayout) rootView, toolbarMyBag, tvGiftBagTab,
          tvPropertyBagTab, vpMyBag);
    }
    // id is the last id assigned before the break, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
