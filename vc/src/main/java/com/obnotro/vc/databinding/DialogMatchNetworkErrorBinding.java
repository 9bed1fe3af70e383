package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding exposing an error image and message on a FrameLayout root.
 */
public final class DialogMatchNetworkErrorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final TextView messageText;

    /**
     * okText is required but not stored, so it must be found from the root if needed.
     */
    public DialogMatchNetworkErrorBinding(@NonNull FrameLayout rootView,
                                          @NonNull ImageView errorImage,
                                          @NonNull TextView messageText,
                                          @NonNull TextView okText) {
        this.rootView = rootView;
        this.errorImage = errorImage;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
