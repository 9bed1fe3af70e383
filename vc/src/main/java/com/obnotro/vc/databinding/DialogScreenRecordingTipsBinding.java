package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding exposing an image and message on a FrameLayout root; both are stored with the root.
 */
public final class DialogScreenRecordingTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final TextView messageText;

    public DialogScreenRecordingTipsBinding(@NonNull FrameLayout rootView,
                                            @NonNull ImageView resultImage,
                                            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.resultImage = resultImage;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
