/*
 * Wraps the views of layout e5: a ConstraintLayout root with one ImageView, three TextViews and a
 * plain View. Callers inflate the layout themselves and pass the root to bind. bind looks up each
 * child by id in order, stops at the first absent one and throws with its resource name, and
 * otherwise builds the binding.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout e5: each view is found by id in bind().
 */
public final class ItemBuyProductBinding implements ViewBinding {
    /**
     * Cast from bind's argument; a root of another type throws a ClassCastException, but only
     * after all five lookups have succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDiamond;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvPrice;

    /**
     * A plain View, so an element of any class with id view_line passes the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Stores the views as given; bind is the only path here that checks they exist.
     */
    public ItemBuyProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDiamond,
            @NonNull TextView tvAmount,
            @NonNull TextView tvLabel,
            @NonNull TextView tvPrice,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivDiamond = ivDiamond;
        this.tvAmount = tvAmount;
        this.tvLabel = tvLabel;
        this.tvPrice = tvPrice;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBuyProductBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // For example, with tv_label absent, the first two lookups succeed, id is left at
        // R.id.tv_label, and tv_price and view_line are never searched.
        missingId: {
            id = R.id.iv_diamond;
            ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
            if (ivDiamond == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Returns null when no child below rootView has this id; rootView itself is never
            // matched.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemBuyProductBinding((ConstraintLayout) rootView, ivDiamond, tvAmount, tvLabel, tvPrice, viewLine);
        }
        // getResourceName turns the failed int id into its full name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
