/*
 * Wraps the item_chatto_return_diamond layout so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind. bind finds the tip text by ID
 * under the root and casts the root to LinearLayout. If that ID is absent, bind throws a
 * NullPointerException naming the resource.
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

public final class ItemChattoReturnDiamondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemReturnDiamondTip;

  @NonNull
  public final LinearLayout llItemReturnDiamondTip;

  private ItemChattoReturnDiamondBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemReturnDiamondTip, @NonNull LinearLayout llItemReturnDiamondTip) {
    this.rootView = rootView;
    this.itemReturnDiamondTip = itemReturnDiamondTip;
    this.llItemReturnDiamondTip = llItemReturnDiamondTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChattoReturnDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChattoReturnDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked, so a true
    // attachToParent needs a non-null parent; either way bind receives the layout's own root,
    // never the parent.
    View root = inflater.inflate(R.layout.item_chatto_return_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChattoReturnDiamondBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.item_return_diamond_tip;
      TextView itemReturnDiamondTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemReturnDiamondTip == null) {
        break missingId;
      }

      // The root itself serves as this field, so it and getRoot hand back the same LinearLayout.
      LinearLayout llItemReturnDiamondTip = (LinearLayout) rootView;

      return new ItemChattoReturnDiamondBinding((LinearLayout) rootView, itemReturnDiamondTip,
          llItemReturnDiamondTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
