/*
 * Binds a layout whose root is a single RecyclerView; the constructor stores it and getRoot
 * returns that same view, with no other children bound.
 */
package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutChatMoreFeatureBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public LayoutChatMoreFeatureBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return recyclerView;
    }
}
