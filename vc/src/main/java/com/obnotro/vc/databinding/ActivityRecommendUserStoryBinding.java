package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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

    /**
     * rootView and refreshLayout are distinct parameters but may be given the same view.
     */
    public ActivityRecommendUserStoryBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 storyPager) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.storyPager = storyPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
