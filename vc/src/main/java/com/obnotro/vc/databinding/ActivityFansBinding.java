/*
 * Wraps the views of the activity_fans layout: a LinearLayout root holding a CustomActionBar and a
 * FrameLayout found by id. inflate builds the view tree and then passes those views to the
 * constructor, and getRoot hands back the LinearLayout.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

import com.obnotro.vc.widget.CustomActionBar;

public final class ActivityFansBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomActionBar customActionBar;

    @NonNull
    public final FrameLayout frameLayout;

    public ActivityFansBinding(@NonNull LinearLayout linearLayout, @NonNull CustomActionBar customActionBar,
            @NonNull FrameLayout frameLayout2) {
        this.rootView = linearLayout;
        this.customActionBar = customActionBar;
        this.frameLayout = frameLayout2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached, so the caller must add
        // the root view itself.
        View root = inflater.inflate(R.layout.activity_fans, null, false);
        return new ActivityFansBinding((LinearLayout) root, root.findViewById(R.id.custom_action_bar), root.findViewById(R.id.frame_layout));
    }
}
