/*
 * Gives typed access to the itemChattoCustReturnDiamond layout: a LinearLayout root holding one
 * required TextView, tvCustReturnDiamond. The inflate overloads inflate the layout and defer to
 * bind. Bind looks that view up and throws a NullPointerException naming its id when it is absent,
 * so a returned binding never has a null field.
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

public final class ItemChattoCustReturnDiamondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustReturnDiamond;

  private ItemChattoCustReturnDiamondBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustReturnDiamond) {
    this.rootView = rootView;
    this.tvCustReturnDiamond = tvCustReturnDiamond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoCustReturnDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is unattached and its root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoCustReturnDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the parent only shapes layout params; addView
    // below attaches when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.itemChattoCustReturnDiamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoCustReturnDiamondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.tvCustReturnDiamond;
      TextView tvCustReturnDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvCustReturnDiamond == null) {
        break missingId;
      }

      // The root cast works only if the layout's top element is a LinearLayout.
      return new ItemChattoCustReturnDiamondBinding((LinearLayout) rootView, tvCustReturnDiamond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the package:id/entry name of tvCustReturnDiamond, the only id this
    // method checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
