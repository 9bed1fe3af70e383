package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding exposing the confirm and message text views of a ConstraintLayout dialog.
 */
public final class DialogRecommendFilterRetentionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView messageText;

    /**
     * titleText is required but not stored; confirmText comes before it and messageText after, all
     * the same type.
     */
    public DialogRecommendFilterRetentionBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull TextView confirmText,
                                                 @NonNull TextView titleText,
                                                 @NonNull TextView messageText) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
