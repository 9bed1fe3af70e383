/*
 * Inflates the notification screen's layout and keeps references to its action bar, pager,
 * empty-state group, title and dividers, so the screen's code can reach them without repeated
 * lookups. inflate looks up nine children under the inflated root and passes them to the
 * constructor, which keeps ten references in all, root included, and drops the rest. getRoot hands
 * back the stored root for the caller to place.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;
import androidx.viewpager2.widget.ViewPager2;

import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for the notification screen; the root is a LinearLayout, so getRoot() returns that type.
 */
public final class ActivityNotificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    /**
     * Only the views kept as fields are reachable after construction; callers must pass every
     * argument non-null.
     */
    public ActivityNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout emptyLayout,
            @NonNull ConstraintLayout mainLayout, @NonNull CustomActionBar actionBar,
            @NonNull ImageView emptyImage, @NonNull ImageView goImage,
            @NonNull View bottomDivider, @NonNull View topDivider,
            @NonNull TextView goText, @NonNull TextView emptyText,
            @NonNull TextView subTitleText, @NonNull TextView titleText,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
        this.actionBar = actionBar;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.mainLayout = mainLayout;
        this.pager = pager;
        this.titleText = titleText;
        this.topDivider = topDivider;
    }

    /**
     * Returns the same root view that was passed in, so attaching it places the whole notification
     * screen.
     */
    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, LayoutInflater creates no layout params for the root from its XML
        // attributes, and the view comes back detached.
        View root = inflater.inflate(R.layout.activity_notification, null, false);
        // findViewById returns null for an absent id, and these results are not checked, so a
        // missing id leaves the matching field null. The four nulls passed in go to the image and
        // text parameters that the constructor does not store.
        return new ActivityNotificationBinding((LinearLayout) root, root.findViewById(R.id.bottom_layout),
                root.findViewById(R.id.empty_layout), root.findViewById(R.id.main_layout), root.findViewById(R.id.custom_action_bar),
                null, null, root.findViewById(R.id.bottom_divider), root.findViewById(R.id.top_divider), null,
                root.findViewById(R.id.empty_text), null, root.findViewById(R.id.title_text), root.findViewById(R.id.pager));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
