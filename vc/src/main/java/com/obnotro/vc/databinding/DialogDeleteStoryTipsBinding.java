/*
 * Inflates dialog_delete_story_tips and gathers its FrameLayout root and the title and message
 * text views into one holder. The single inflate method does every lookup at once, and each field
 * is set only in the constructor.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import com.video.andr.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a dialog with a title and message on a FrameLayout root; all fields are set once in
 * the constructor.
 */
public final class DialogDeleteStoryTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    public DialogDeleteStoryTipsBinding(@NonNull FrameLayout rootView,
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

    @NonNull
    public static DialogDeleteStoryTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container until the caller
        // adds it somewhere.
        View root = inflater.inflate(R.layout.dialog_delete_story_tips, null, false);
        // findViewById checks the root and each of its descendants. An id absent from the layout
        // comes back as null, and that null is passed to the constructor as it is.
        return new DialogDeleteStoryTipsBinding((FrameLayout) root, root.findViewById(R.id.title_text), root.findViewById(R.id.message_text));
    }
}
