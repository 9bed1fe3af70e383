/*
 * Binds a how-to-upgrade item whose ConstraintLayout root also serves as the clHowUpgrade field,
 * plus an icon ImageView and content and title TextViews found beneath it. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and call bind. bind casts the root
 * first, then looks up icon, content and title in order. It throws naming the first missing view,
 * so only a complete binding is returned.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.R;

public final class ItemHowUpgradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHowUpgrade;

    @NonNull
    public final ImageView ivHowUpgradeIcon;

    @NonNull
    public final TextView tvHowUpgradeContent;

    @NonNull
    public final TextView tvHowUpgradeTitle;

    private ItemHowUpgradeBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout clHowUpgrade, @NonNull ImageView ivHowUpgradeIcon,
                                  @NonNull TextView tvHowUpgradeContent, @NonNull TextView tvHowUpgradeTitle) {
        this.rootView = rootView;
        this.clHowUpgrade = clHowUpgrade;
        this.ivHowUpgradeIcon = ivHowUpgradeIcon;
        this.tvHowUpgradeContent = tvHowUpgradeContent;
        this.tvHowUpgradeTitle = tvHowUpgradeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHowUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHowUpgradeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflater returns the new root. Attaching through addView below
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_how_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHowUpgradeBinding bind(@NonNull View rootView) {
        int id;
        // The root cast comes before any lookup, so a root that is not a ConstraintLayout fails
        // with a ClassCastException before any missing-view check runs.
        missingId:
        {
            // The root layout itself is the clHowUpgrade view
            ConstraintLayout clHowUpgrade = (ConstraintLayout) rootView;

            // Each lookup records its ID in id first, so a break reports the view that failed. For
            // example, a missing tvHowUpgradeContent is reported even though the icon was found.
            id = R.id.ivHowUpgradeIcon;
            ImageView ivHowUpgradeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivHowUpgradeIcon == null) {
                break missingId;
            }
            id = R.id.tvHowUpgradeContent;
            TextView tvHowUpgradeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvHowUpgradeContent == null) {
                break missingId;
            }
            id = R.id.tvHowUpgradeTitle;
            TextView tvHowUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHowUpgradeTitle == null) {
                break missingId;
            }

            // rootView and clHowUpgrade refer to the same object, so changes made through getRoot
            // and through clHowUpgrade apply to one view.
            return new ItemHowUpgradeBinding((ConstraintLayout) rootView, clHowUpgrade, ivHowUpgradeIcon,
                    tvHowUpgradeContent, tvHowUpgradeTitle);
        }
        // Reached only by a break, with id holding the ID whose lookup returned null. Its resource
        // name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
