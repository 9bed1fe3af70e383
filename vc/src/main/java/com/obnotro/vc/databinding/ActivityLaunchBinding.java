package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is a plain View with no child views exposed.
 */
public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ActivityLaunchBinding(@NonNull View view) {
        this.rootView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
