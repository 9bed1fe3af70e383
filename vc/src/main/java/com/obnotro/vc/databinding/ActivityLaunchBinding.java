/*
 * Wraps a layout whose only exposed view is its root: inflate builds R.layout.activity_launch, and
 * bind stores whatever view it is given.
 */
package com.obnotro.vc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.video.andr.R;

/**
 * Binding whose root is a plain View with no child views exposed.
 */
public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public ActivityLaunchBinding(@NonNull View view) {
        this.rootView = view;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; the addView below attaches it when asked and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        // No child lookups and no cast, so bind never throws for a tree that does not match and
        // accepts any View.
        return new ActivityLaunchBinding(rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
