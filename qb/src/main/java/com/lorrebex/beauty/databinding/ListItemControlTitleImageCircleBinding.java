/*
 * Binds a list item layout whose FrameLayout root holds two ImageViews and a TextView. inflate
 * builds the tree from R.layout.listItemControlTitleImageCircle and passes its root to bind. bind
 * looks up ivControl, ivOvalSpot and tvControl in that order and stores them in final public
 * fields. If one cannot be found, it throws a NullPointerException naming the first missing id.
 */
package com.lorrebex.beauty.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ListItemControlTitleImageCircleBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivControl;

    @NonNull
    public final ImageView ivOvalSpot;

    @NonNull
    public final TextView tvControl;

    private ListItemControlTitleImageCircleBinding(@NonNull FrameLayout rootView,
                                                   @NonNull ImageView ivControl, @NonNull ImageView ivOvalSpot,
                                                   @NonNull TextView tvControl) {
        this.rootView = rootView;
        this.ivControl = ivControl;
        this.ivOvalSpot = ivOvalSpot;
        this.tvControl = tvControl;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemControlTitleImageCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemControlTitleImageCircleBinding inflate(@NonNull LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; parent only provides layout params,
        // and the addView below needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.listItemControlTitleImageCircle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated view as well as the result of inflate; its root must be a
     * FrameLayout or the cast in the return fails.
     */
    @NonNull
    public static ListItemControlTitleImageCircleBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            id = R.id.ivControl;
            ImageView ivControl = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivControl == null) {
                break missingId;
            }

            // If ivControl and ivOvalSpot were both missing, the earlier check breaks first and
            // the message names ivControl.
            id = R.id.ivOvalSpot;
            ImageView ivOvalSpot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivOvalSpot == null) {
                break missingId;
            }

            id = R.id.tvControl;
            TextView tvControl = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvControl == null) {
                break missingId;
            }

            return new ListItemControlTitleImageCircleBinding((FrameLayout) rootView, ivControl,
                    ivOvalSpot, tvControl);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
