/*
 * Binds a layout whose root FrameLayout holds one required ImageView, ivInterestAdd. With a single
 * child, bind skips the labeled-block pattern and checks that one lookup directly. Both inflate
 * overloads inflate the layout detached, optionally add it to a parent, and then call bind.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemIntersetAboutmeEditAddBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivInterestAdd;

    private ItemIntersetAboutmeEditAddBinding(@NonNull FrameLayout rootView,
                                              @NonNull ImageView ivInterestAdd) {
        this.rootView = rootView;
        this.ivInterestAdd = ivInterestAdd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIntersetAboutmeEditAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntersetAboutmeEditAddBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root its layout params. addView below needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.itemIntersetAboutmeEditAdd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIntersetAboutmeEditAddBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches beneath rootView for this ID and yields null
        // when it is absent, which is handled right below.
        int id = R.id.ivInterestAdd;
        ImageView ivInterestAdd = ViewBindings.findChildViewById(rootView, id);
        if (ivInterestAdd == null) {
            // The numeric ID is converted to its resource name so the exception says which view
            // the layout lacks.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the child lookup succeeds, so a wrong root type surfaces as
        // a ClassCastException here.
        return new ItemIntersetAboutmeEditAddBinding((FrameLayout) rootView, ivInterestAdd);
    }
}
