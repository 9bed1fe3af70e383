/*
 * Binds the dialog_screen_recording_tips layout: a FrameLayout root with an image and a message
 * text. inflate builds and optionally attaches the tree, and bind finds both children or throws a
 * NullPointerException naming the missing one. The image is stored under two names, resultImage
 * and iconImage.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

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

    /**
     * Same ImageView as resultImage, assigned from the same argument.
     */
    @NonNull
    public final ImageView iconImage;

    public DialogScreenRecordingTipsBinding(@NonNull FrameLayout rootView,
                                            @NonNull ImageView resultImage,
                                            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.resultImage = resultImage;
        this.messageText = messageText;
        this.iconImage = resultImage;
    }

    @NonNull
    public static DialogScreenRecordingTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScreenRecordingTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the layout root, not the parent, is passed to bind. Any
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_screen_recording_tips, parent, false);
        // The flag needs a non-null parent; addView on a null parent throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScreenRecordingTipsBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // result_image is checked before message_text. If both are absent, only result_image is
        // named.
        missingId: {
            id = R.id.result_image;
            ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
            if (resultImage == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Built only when both views exist. The root must be a FrameLayout, or the cast throws
            // ClassCastException.
            return new DialogScreenRecordingTipsBinding((FrameLayout) rootView, resultImage, messageText);
        }
        // The id of the failing lookup becomes its resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
