/*
 * Holds the main screen's views, a FrameLayout root, a TabLayout and a ViewPager2, which the
 * caller passes in already built because this class has no inflate method.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ViewPager2 vpContent;

    public ActivityMainBinding(@NonNull FrameLayout frameLayout, @NonNull TabLayout tabLayout2,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = frameLayout;
        this.tabLayout = tabLayout2;
        // viewPager and vpContent both get the same ViewPager2, so either field reaches one pager.
        this.viewPager = viewPager2;
        this.vpContent = viewPager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
