/*
 * Connects the hangup layout's views to typed fields. inflate builds the view tree with no parent
 * and hands it to bind. bind looks up each required child by ID, casts the root to FrameLayout and
 * constructs the binding. Callers then read titleText, actionText and the root through getRoot.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the hangup screen. The constructor takes tvSetResolution but keeps no field for it,
 * so only the root, title and action views can be reached here.
 */
public final class ActivityAgoraHangupBinding implements ViewBinding {
    @NonNull
    public final TextView actionText;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView titleText;

    public ActivityAgoraHangupBinding(@NonNull FrameLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView tvSetResolution,
            @NonNull TextView actionText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    @NonNull
    public static ActivityAgoraHangupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // which bind then casts to FrameLayout.
        return bind(inflater.inflate(R.layout.activity_agora_hangup, null, false));
    }

    @NonNull
    public static ActivityAgoraHangupBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this labeled block
        // leaves the failed ID for the single throw below. Lookups stop at the first miss: if
        // title_text is found but tv_set_resolution is absent, the error names tv_set_resolution
        // and action_text is never searched.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_set_resolution;
            TextView tvSetResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvSetResolution == null) {
                break missingId;
            }
            id = R.id.action_text;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            return new ActivityAgoraHangupBinding((FrameLayout) rootView, titleText, tvSetResolution, actionText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
