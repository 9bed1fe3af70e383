/*
 * Binds item_interset_aboutme_group, a LinearLayout root containing a RecyclerView and a TextView.
 * inflate creates the views and delegates to bind. bind requires both children to be present and
 * throws NullPointerException naming the first missing id. The root is cast to LinearLayout only
 * after both lookups succeed.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

import androidx.viewbinding.ViewBinding;

public final class ItemIntersetAboutmeGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as the view only; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvInterest;

    @NonNull
    public final TextView tvInterestTag;

    private ItemIntersetAboutmeGroupBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvInterest, @NonNull TextView tvInterestTag) {
        this.rootView = rootView;
        this.rvInterest = rvInterest;
        this.tvInterestTag = tvInterestTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIntersetAboutmeGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntersetAboutmeGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here because attach is false; adding to the parent
        // happens separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_interset_aboutme_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIntersetAboutmeGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // rv_interest is checked first, so if both children are missing the message names
            // rv_interest and tv_interest_tag is never looked up.
            id = R.id.rv_interest;
            RecyclerView rvInterest = ViewBindings.findChildViewById(rootView, R.id.rv_interest);
            if (rvInterest == null) {
                break missingId;
            }

            id = R.id.tv_interest_tag;
            TextView tvInterestTag = ViewBindings.findChildViewById(rootView, R.id.tv_interest_tag);
            if (tvInterestTag == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both
            // children were found.
            return new ItemIntersetAboutmeGroupBinding((LinearLayout) rootView, rvInterest,
                    tvInterestTag);
        }
        // id always holds the id of the failed lookup, because each assignment comes before its
        // lookup. That keeps getResourceName pointed at a real resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
