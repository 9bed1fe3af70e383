package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that stores only its root; all nine child views passed in are discarded.
 */
public final class DialogMatchCallEndBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Callers must still supply every child view non-null even though none is kept.
     */
    public DialogMatchCallEndBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView topLeftImage,
                                     @NonNull ImageView resultImage,
                                     @NonNull ImageView topRightImage,
                                     @NonNull LinearLayout buttonsLayout,
                                     @NonNull LinearLayout canRematchLayout,
                                     @NonNull TextView messageText,
                                     @NonNull TextView titleText,
                                     @NonNull TextView confirmText,
                                     @NonNull TextView cancelText) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
