package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is the fragment container itself; fragments are hosted directly in the root.
 */
public final class ActivityUserStoryBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    /**
     * fragmentContainer is accepted but not stored; use rootView to reach the container.
     */
    public ActivityUserStoryBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
