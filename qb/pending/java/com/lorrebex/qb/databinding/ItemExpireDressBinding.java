/*
 * Wraps the item_expire_dress layout in a holder of typed view references. Both inflate overloads
 * end in bind, which finds the SvgaView ic and then the TextView tvTime under a LinearLayout root.
 * The constructor runs only after both lookups succeed, so a returned binding never has an unset
 * field.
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
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;
import com.lorrebex.qb.widget.SvgaView;

public final class ItemExpireDressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SvgaView ic;

  @NonNull
  public final TextView tvTime;

  private ItemExpireDressBinding(@NonNull LinearLayout rootView, @NonNull SvgaView ic,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ic = ic;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpireDressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout params have no container to be built for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpireDressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the result is the layout's own root rather than the
    // parent. The parent only supplies layout params here, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_expire_dress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpireDressBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up so a missing one can be reported.
    int id;
    // The first null lookup leaves id set to that view's id and jumps past the return. With both
    // ic and tvTime absent, only ic is reported.
    missingId: {
      id = R.id.ic;
      SvgaView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemExpireDressBinding((LinearLayout) rootView, ic, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
