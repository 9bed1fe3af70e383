/*
 * Holds a FrameLayout root and a message text view; instances come only from the public
 * constructor, and both fields are final.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a FrameLayout root and a single message view; both are stored.
 */
public final class DialogKickedOfflineBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView messageText;

    /**
     * Same view as rootView, assigned from the same argument, so either name reaches the dialog
     * root.
     */
    @NonNull
    public final FrameLayout rootLayout;

    public DialogKickedOfflineBinding(@NonNull FrameLayout rootView,
                                      @NonNull TextView messageText) {
        // Fields are set straight from the arguments; no lookup happens here, so the caller
        // chooses which views are passed.
        this.rootView = rootView;
        this.messageText = messageText;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
