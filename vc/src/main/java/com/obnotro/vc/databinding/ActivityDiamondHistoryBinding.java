/*
 * Wraps the diamond history layout, rooted at a LinearLayout. inflate creates the tree from
 * R.layout.activity_diamond_history, and bind requires four child ids, checked in order, before it
 * constructs the binding; a missing one raises a NullPointerException with its name. The binding
 * exposes the image, the SlipMoreRecyclerView list and one text view, which is reachable as both
 * textView and tvEmpty.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.SlipMoreRecyclerView;

/**
 * Binding for the diamond history screen, whose list is a SlipMoreRecyclerView.
 */
public final class ActivityDiamondHistoryBinding implements ViewBinding {
    /**
     * Root view; bind casts its argument to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * The list found under slip_more_recycler_view.
     */
    @NonNull
    public final SlipMoreRecyclerView historyList;

    /**
     * Same object as tvEmpty.
     */
    @NonNull
    public final TextView textView;

    /** The text the history screen shows when it has no records. */
    @NonNull
    public final TextView tvEmpty;

    /**
     * Parameters follow bind's lookup order, with the frame layout in third place.
     */
    public ActivityDiamondHistoryBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
            @NonNull FrameLayout frameLayout, @NonNull SlipMoreRecyclerView slipMoreRecyclerView,
            @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.imageView = imageView;
        // The frame layout argument is not stored; only the list, image, text and root are
        // exposed.
        this.historyList = slipMoreRecyclerView;
        this.textView = textView;
        this.tvEmpty = textView;
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static ActivityDiamondHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiamondHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the parent only provides layout params; attaching happens below
        // when requested, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_diamond_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiamondHistoryBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // id is set before each lookup, so a break reports that id. For example, if frame_layout
        // is missing, image_view has already passed, the list and text view are never looked up,
        // and the message names frame_layout.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.slip_more_recycler_view;
            SlipMoreRecyclerView slipMoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (slipMoreRecyclerView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only when all four views are found; the root must be a LinearLayout.
            return new ActivityDiamondHistoryBinding((LinearLayout) rootView, imageView, frameLayout, slipMoreRecyclerView, textView);
        }
        // Maps the id to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
