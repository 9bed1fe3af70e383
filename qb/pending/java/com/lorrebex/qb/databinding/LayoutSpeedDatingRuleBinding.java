/*
 * Wraps layout_speed_dating_rule, a LinearLayout root with one text view exposed as tvDesc. bind
 * looks up that text view and builds the binding, throwing if it is absent, and both inflate
 * methods finish by calling bind.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.andr.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSpeedDatingRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  private LayoutSpeedDatingRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedDatingRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedDatingRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind gets the layout's own root; with attachToParent true
    // it is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_speed_dating_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedDatingRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its ID.
    int id;
    missingId: {
      id = R.id.tv_desc;
      // findChildViewById is generic, so the TextView type is inferred from the variable without a
      // cast; a different view class under tv_desc still fails with ClassCastException at this
      // assignment.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Needs a LinearLayout root or the cast throws.
      return new LayoutSpeedDatingRuleBinding((LinearLayout) rootView, tvDesc);
    }
    // With only one lookup in the block, id here is always R.id.tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
