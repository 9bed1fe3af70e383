/*
 * Binds a guide item built on a ConstraintLayout root that holds an icon, an inner
 * ConstraintLayout and three text views. bind checks five IDs in a fixed order through nested ifs,
 * and it either builds the binding or throws, naming the first ID it could not find. The
 * constructor exposes the content layout as layout and gives the title and description views two
 * field names each.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

public final class ItemSubsGuideBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;

    /**
     * layout holds the contentLayout argument, not the root view.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    public ItemSubsGuideBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleView,
            @NonNull TextView subTitleView,
            @NonNull TextView descView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.descView = descView;
        this.layout = contentLayout;
        this.tvTitle = titleView;
        this.tvDesc = descView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemSubsGuideBinding bind(@NonNull View rootView) {
        // missingId always holds the ID of the lookup in progress, so falling out of the nest
        // leaves it at the one that failed; for example, with R.id.o9 and R.id.rl found but
        // R.id.a92 absent, the message names R.id.a92.
        int missingId = R.id.o9;
        ImageView iconView = (ImageView) rootView.findViewById(missingId);
        if (iconView != null) {
            missingId = R.id.rl;
            ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(missingId);
            if (contentLayout != null) {
                missingId = R.id.a92;
                TextView titleView = (TextView) rootView.findViewById(missingId);
                if (titleView != null) {
                    missingId = R.id.a_7;
                    TextView subTitleView = (TextView) rootView.findViewById(missingId);
                    if (subTitleView != null) {
                        missingId = R.id.a_x;
                        TextView descView = (TextView) rootView.findViewById(missingId);
                        if (descView != null) {
                            // The root cast throws ClassCastException if the root view is not a
                            // ConstraintLayout.
                            return new ItemSubsGuideBinding((ConstraintLayout) rootView, iconView, contentLayout, titleView, subTitleView, descView);
                        }
                    }
                }
            }
        }

        // Every null lookup lands here, because the only success path returns inside the innermost
        // check.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
