/*
 * Inflates the dialog_delete_story_loading layout and wraps its root, which must be a FrameLayout,
 * so dialog code can pass that one view to whatever displays it.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;

import android.view.LayoutInflater;
import com.video.andr.R;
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

    @NonNull
    public static DialogDeleteStoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root with no container
        // layout params. A root of any other type fails here with ClassCastException.
        return new DialogDeleteStoryLoadingBinding((FrameLayout) inflater.inflate(R.layout.dialog_delete_story_loading, null, false));
    }
}
