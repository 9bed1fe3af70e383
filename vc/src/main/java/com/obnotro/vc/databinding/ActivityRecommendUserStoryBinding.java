/*
 * Wraps the recommended-story screen's refresh container and story pager so callers reach them
 * through fields. bind looks up both children under the given root and builds the binding,
 * throwing if either is absent. getRoot returns the root it was given.
 */
package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding whose root is itself a SmartRefreshLayout, so pull-to-refresh wraps the whole story
 * pager.
 */
public final class ActivityRecommendUserStoryBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ViewPager2 storyPager;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * rootView and refreshLayout are distinct parameters but may be given the same view.
     */
    public ActivityRecommendUserStoryBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 storyPager) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.storyPager = storyPager;
        // viewPager and storyPager point to the same ViewPager2, so anything set through one name
        // applies to the other.
        this.viewPager = storyPager;
    }

    @NonNull
    public static ActivityRecommendUserStoryBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.story_pager;
            ViewPager2 storyPager = ViewBindings.findChildViewById(rootView, id);
            if (storyPager == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a root that is not a
            // SmartRefreshLayout raises ClassCastException here rather than the missing-view
            // error.
            return new ActivityRecommendUserStoryBinding((SmartRefreshLayout) rootView, refreshLayout, storyPager);
        }
        // getResourceName gives the full package:type/name form, so the message names the exact id
        // that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
