/*
 * Binds a FrameLayout tree holding an error image, a message text view and an ok text view. bind
 * is the only factory: it finds the three children in order and throws a NullPointerException
 * naming the first missing one. The ok text must exist for binding to succeed but is not kept, and
 * iconImage is a second name for the error image.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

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
     * Same ImageView as errorImage, assigned from the same argument, so both names reach one view.
     */
    @NonNull
    public final ImageView iconImage;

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
        this.iconImage = errorImage;
    }

    @NonNull
    public static DialogMatchNetworkErrorBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Lookups run error_image, message_text, ok_text. A missing error image is reported even
        // if the other two are also missing.
        missingId: {
            id = R.id.error_image;
            ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // Checked so that the layout must contain ok_text, even though the constructor drops
            // it.
            id = R.id.ok_text;
            TextView okText = ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }

            // Built only after all three lookups succeed. The root must be a FrameLayout, or the
            // cast throws ClassCastException.
            return new DialogMatchNetworkErrorBinding((FrameLayout) rootView, errorImage, messageText, okText);
        }
        // The id of the failing lookup is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
