/*
 * Binds a layout that is inflated straight into a caller-supplied parent, then looks up its
 * indicator LinearLayout and RecyclerView beneath that parent. The stored root is the parent
 * container itself, not a view created by the inflate, so getRoot returns the ViewGroup the caller
 * passed in. bind throws if either child cannot be found.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

public final class ItemIconBannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout indicator;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemIconBannerBinding(@NonNull View rootView, @NonNull LinearLayout indicator,
                                  @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                @NonNull ViewGroup parent) {
        // No parent-less overload exists here, because the layout's views must be added into a
        // container, and the container becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views into parent itself, so no addView
        // follows, and its return value is not kept.
        inflater.inflate(R.layout.itemIconBanner, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemIconBannerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves id naming the first view not found. For
        // example, with indicator present but recyclerView absent, the thrown message names
        // recyclerView.
        missingId:
        {
            id = R.id.indicator;
            LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ItemIconBannerBinding(rootView, indicator, recyclerView);
        }
        // getResourceName turns the numeric ID into its full resource name, so the exception text
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
