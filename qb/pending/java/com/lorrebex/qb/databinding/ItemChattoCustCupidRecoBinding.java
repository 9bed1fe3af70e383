/*
 * Binds the two text views of the itemChattoCustCupidReco layout to final fields so callers can
 * fill them directly. Inflation goes through inflate, which hands the root to bind. Bind looks up
 * tvCupidContent and then tvCupidRealTip and throws a NullPointerException naming the first absent
 * one, so a returned binding always holds both views.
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

public final class ItemChattoCustCupidRecoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCupidContent;

  @NonNull
  public final TextView tvCupidRealTip;

  private ItemChattoCustCupidRecoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCupidContent, @NonNull TextView tvCupidRealTip) {
    this.rootView = rootView;
    this.tvCupidContent = tvCupidContent;
    this.tvCupidRealTip = tvCupidRealTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoCustCupidRecoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoCustCupidRecoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params during inflation; attaching is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.itemChattoCustCupidReco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoCustCupidRecoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both views are missing, id still holds R.id.tvCupidContent, because the second lookup is
    // never reached.
    missingId: {
      id = R.id.tvCupidContent;
      TextView tvCupidContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCupidContent == null) {
        break missingId;
      }

      id = R.id.tvCupidRealTip;
      TextView tvCupidRealTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCupidRealTip == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemChattoCustCupidRecoBinding((LinearLayout) rootView, tvCupidContent,
          tvCupidRealTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
