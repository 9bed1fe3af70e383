package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

/**
 * Binding for a dialog with a title and message on a FrameLayout root. All three views are
 * non-null and fixed for the life of the binding.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    public DialogDeleteAccountBinding(@NonNull FrameLayout rootView,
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
    public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_delete_account, null, false);
        return new DialogDeleteAccountBinding((FrameLayout) root, root.findViewById(R.id.title_text), root.findViewById(R.id.message_text));
    }
}
