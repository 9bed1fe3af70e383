/*
 * Binds an editable interest item: a LinearLayout root holding a delete ImageView and a name
 * TextView. Both inflate overloads inflate the layout detached, optionally attach it to a parent,
 * and delegate to bind. bind looks up the delete icon first and then the name, and throws naming
 * the first one absent, so it never returns a binding with a null field.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemIntersetAboutmeEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivInterestDelete;

    @NonNull
    public final TextView tvInterestName;

    private ItemIntersetAboutmeEditBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView ivInterestDelete, @NonNull TextView tvInterestName) {
        this.rootView = rootView;
        this.ivInterestDelete = ivInterestDelete;
        this.tvInterestName = tvInterestName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIntersetAboutmeEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntersetAboutmeEditBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false so the inflater returns the new root rather
        // than the parent. It is then added manually when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_interset_aboutme_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIntersetAboutmeEditBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so breaking out of this block leaves
        // the failing ID in place. For example, if ivInterestDelete is found but tvInterestName is
        // not, the message names tvInterestName.
        missingId:
        {
            id = R.id.ivInterestDelete;
            ImageView ivInterestDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivInterestDelete == null) {
                break missingId;
            }
            id = R.id.tvInterestName;
            TextView tvInterestName = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestName == null) {
                break missingId;
            }

            // This is reached only when both lookups succeeded. The root cast to LinearLayout
            // still throws ClassCastException for any other root type.
            return new ItemIntersetAboutmeEditBinding((LinearLayout) rootView, ivInterestDelete,
                    tvInterestName);
        }
        // This shared error path runs only after a break, with id set to the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
