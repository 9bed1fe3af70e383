/*
 * Binds the fragment_match layout, a FrameLayout root, to a nested FrameLayout flFirstTopUp and a
 * ViewPager2. inflate creates the tree and calls bind. bind finds both children by id and returns
 * the binding, or throws NullPointerException naming the first one missing.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.lorrebex.qb.R;

public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate FrameLayout found inside the root, not the root itself.
   */
  @NonNull
  public final FrameLayout flFirstTopUp;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMatchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFirstTopUp,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flFirstTopUp = flFirstTopUp;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView attaches afterwards when asked, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.fl_first_top_up;
      FrameLayout flFirstTopUp = ViewBindings.findChildViewById(rootView, id);
      if (flFirstTopUp == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException.
      return new FragmentMatchBinding((FrameLayout) rootView, flFirstTopUp, viewPager);
    }
    // If flFirstTopUp is missing, view_pager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
