/*
 * Binds a list-item layout whose root is a LinearLayout holding a RecyclerView and a title
 * TextView. Both inflate overloads inflate the layout detached, optionally add it to a parent, and
 * pass it to bind. bind looks up each child by ID in a fixed order and throws, naming the first
 * missing view, before any binding object is built.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrebex.qb.R;

public final class ItemInterestAboutmeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvInterest;

    @NonNull
    public final TextView tvTitle;

    private ItemInterestAboutmeListBinding(@NonNull LinearLayout rootView,
                                           @NonNull RecyclerView rvInterest, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvInterest = rvInterest;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInterestAboutmeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInterestAboutmeListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.itemInterestAboutmeList, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        // Inflating with parent but attach false still gives the root the parent's layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInterestAboutmeListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a shared failure exit. Any lookup that returns null breaks out
        // with id still holding that lookup's ID, so, for example, a missing tvTitle is reported
        // as tvTitle even though rvInterest was found.
        missingId:
        {
            id = R.id.rvInterest;
            RecyclerView rvInterest = ViewBindings.findChildViewById(rootView, id);
            if (rvInterest == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root that is not a
            // LinearLayout fails here with a ClassCastException, not with the missing-view
            // message.
            return new ItemInterestAboutmeListBinding((LinearLayout) rootView, rvInterest, tvTitle);
        }
        // Reached only through a break. id is always the ID whose lookup just returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
