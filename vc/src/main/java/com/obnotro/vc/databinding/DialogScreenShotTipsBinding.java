/*
 * Binds the dialog_screen_shot_tips layout to its FrameLayout root and its title and message text
 * views. Each inflate overload ends in bind, which also works alone on a tree inflated elsewhere.
 * bind finds the two children in order and throws a NullPointerException naming the first missing
 * one, so no holder is built with a null view.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding holding a FrameLayout root plus title and message text views, each required non-null and
 * never reassigned.
 */
public final class DialogScreenShotTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    public DialogScreenShotTipsBinding(@NonNull FrameLayout rootView,
                                       @NonNull TextView titleText,
                                       @NonNull TextView messageText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static DialogScreenShotTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScreenShotTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout root instead of the parent;
        // any parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_screen_shot_tips, parent, false);
        // Attaching is done here, before bind, and requires a non-null parent, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScreenShotTipsBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // title_text is looked up first. If both ids are absent, the error names title_text and
        // message_text is never searched.
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. Another root type throws ClassCastException
            // rather than the missing-view error.
            return new DialogScreenShotTipsBinding((FrameLayout) rootView, titleText, messageText);
        }
        // getResourceName turns the failing id into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
