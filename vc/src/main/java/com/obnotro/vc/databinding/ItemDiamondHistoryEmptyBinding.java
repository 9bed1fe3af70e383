/*
 * Wraps the root FrameLayout of an empty history row. inflate builds the layout, and bind only
 * casts the root, so no child lookup can fail.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps only the root FrameLayout, with no child views exposed.
 */
public final class ItemDiamondHistoryEmptyBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  public ItemDiamondHistoryEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

    @NonNull
    public static ItemDiamondHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiamondHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps root as the layout's own
        // view. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_diamond_history_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiamondHistoryEmptyBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the root is not a FrameLayout; that is the only
        // way bind can fail.
        return new ItemDiamondHistoryEmptyBinding((FrameLayout) rootView);
    }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
