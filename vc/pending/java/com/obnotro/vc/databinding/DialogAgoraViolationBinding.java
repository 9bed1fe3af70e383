package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the violation dialog. Its root is a ConstraintLayout.
 */
public final class DialogAgoraViolationBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    /**
     * tvFooter and tvAction are passed in and then discarded. Only messageText and the root stay
     * reachable after construction.
     */
    public DialogAgoraViolationBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView messageText,
            @NonNull TextView tvFooter,
            @NonNull TextView tvAction) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

}
