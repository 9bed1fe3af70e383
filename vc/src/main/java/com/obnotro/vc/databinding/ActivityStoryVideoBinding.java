/*
 * Inflates the story video layout and keeps its action bar, page indicator and pager for the
 * screen's code. inflate passes the three children straight from findViewById to the constructor,
 * and getRoot returns the ConstraintLayout root.
 */
package com.obnotro.vc.databinding;

import android.view.View;

import android.view.LayoutInflater;
import com.video.andr.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obnotro.vc.widget.CustomActionBar;
import com.obnotro.vc.widget.LineIndicator;

/**
 * Binding for the story video screen; the LineIndicator is paired with the ViewPager2 to show the
 * current page.
 */
public final class ActivityStoryVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final LineIndicator indicator;

    @NonNull
    public final ViewPager2 pager;

    /**
     * All three children must be non-null; none is optional here.
     */
    public ActivityStoryVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull LineIndicator indicator,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no layout params from a
        // container.
        View root = inflater.inflate(R.layout.activity_story_video, null, false);
        // These lookups are not null-checked; an id missing from the layout leaves the matching
        // field null instead of throwing.
        return new ActivityStoryVideoBinding((ConstraintLayout) root, root.findViewById(R.id.action_bar),
                root.findViewById(R.id.indicator), root.findViewById(R.id.pager));
    }
}
