package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is the root; there are no child views to reach through it.
 */
public final class DialogDeleteStoryLoadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public DialogDeleteStoryLoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
