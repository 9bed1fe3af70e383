package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

}
