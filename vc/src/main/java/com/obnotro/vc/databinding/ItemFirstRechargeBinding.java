/*
 * Wraps an inflated layout ep and gives typed access to its three text views. Callers either
 * inflate the layout through inflate, which ends in bind, or pass an existing view to bind. bind
 * looks up each child by id in a fixed order. It then either builds the binding or throws, naming
 * the first id it could not find. The fields are final, so one binding keeps referring to the same
 * views.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one first-recharge row of the buy screen: its diamond amount, price and discount label.
 */
public final class ItemFirstRechargeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvLabel;

    /**
     * Stores the views exactly as passed; bind is the path that checks they exist before calling
     * this.
     */
    public ItemFirstRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
            @NonNull TextView tvPrice, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvPrice = tvPrice;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static ItemFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the new root is handed to
     * parent.addView.
     */
    @NonNull
    public static ItemFirstRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params for the root
        // without adding it; the add happens only in the branch below.
        View root = inflater.inflate(R.layout.ep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFirstRechargeBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each failed lookup breaks out of this block while id still holds that lookup's id. For
        // example, if tv_amount and tv_price are found but tv_label is not, id is R.id.tv_label
        // when the throw runs.
        missingId: {
            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ItemFirstRechargeBinding((ConstraintLayout) rootView, tvAmount, tvPrice, tvLabel);
        }
        // getResourceName turns the int id into its full name, of the form package:id/entry, so
        // the message reads as a name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
