/*
 * Binds item_gift_page, whose whole layout is one RecyclerView that serves as the root. With no
 * child lookups, bind only rejects null and casts.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGiftPageBinding implements ViewBinding {
    /**
     * The only field; getRoot returns it and no child views are exposed.
     */
    @NonNull
    private final RecyclerView rootView;

    private ItemGiftPageBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_gift_page, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftPageBinding bind(@NonNull View rootView) {
        // A null root would pass the cast below and yield a binding with a null root, so it is
        // rejected here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than RecyclerView throws ClassCastException here.
        return new ItemGiftPageBinding((RecyclerView) rootView);
    }
}
