/*
 * Holds a FrameLayout root plus a title TextView and a message TextView, all supplied by the
 * caller through the constructor. getRoot returns the root so the holder can be used wherever a
 * ViewBinding is expected.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogMatchTimeoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    public DialogMatchTimeoutBinding(@NonNull FrameLayout rootView,
                                     @NonNull TextView titleText,
                                     @NonNull TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
