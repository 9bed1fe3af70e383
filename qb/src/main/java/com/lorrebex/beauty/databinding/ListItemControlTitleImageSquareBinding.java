/*
 * Binds a list item layout with a LinearLayout root holding an ImageView and a TextView. inflate
 * builds the tree from R.layout.listItemControlTitleImageSquare and hands its root to bind. bind
 * finds ivControl, then tvControl, and stores them in final public fields. If one cannot be found,
 * it throws a NullPointerException naming the first missing id.
 */
package com.lorrebex.beauty.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ListItemControlTitleImageSquareBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivControl;

    @NonNull
    public final TextView tvControl;

    private ListItemControlTitleImageSquareBinding(@NonNull LinearLayout rootView,
                                                   @NonNull ImageView ivControl, @NonNull TextView tvControl) {
        this.rootView = rootView;
        this.ivControl = ivControl;
        this.tvControl = tvControl;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root gets no layout params from a parent and
     * the caller must add it to a container itself.
     */
    @NonNull
    public static ListItemControlTitleImageSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemControlTitleImageSquareBinding inflate(@NonNull LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        // Attaching is always done by hand below rather than by the inflater, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.listItemControlTitleImageSquare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemControlTitleImageSquareBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            id = R.id.ivControl;
            ImageView ivControl = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivControl == null) {
                break missingId;
            }

            id = R.id.tvControl;
            TextView tvControl = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvControl == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; rootView is cast here, so a root that is
            // not a LinearLayout fails with ClassCastException instead of the missing-view error.
            return new ListItemControlTitleImageSquareBinding((LinearLayout) rootView, ivControl,
                    tvControl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
