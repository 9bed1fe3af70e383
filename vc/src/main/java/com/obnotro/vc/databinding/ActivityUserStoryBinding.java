/*
 * Binds the user story screen, whose layout root is itself the fragment container. bind checks the
 * root's own id instead of searching its children, and wraps the root when the id matches.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.video.andr.R;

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

    @NonNull
    public static ActivityUserStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is done by addView below, and
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_user_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserStoryBinding bind(@NonNull View rootView) {
        // The required id is compared against the root view itself, so a root carrying any other
        // id fails even if a child has R.id.gq.
        if (rootView.getId() != R.id.gq) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.gq)));
        }
        // The same root is cast twice to fill both parameters; a root that is not a
        // FragmentContainerView throws ClassCastException.
        return new ActivityUserStoryBinding((FragmentContainerView) rootView, (FragmentContainerView) rootView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
