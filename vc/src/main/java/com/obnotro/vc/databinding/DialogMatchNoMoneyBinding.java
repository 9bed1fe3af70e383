package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the out-of-balance match dialog.
 */
public final class DialogMatchNoMoneyBinding implements ViewBinding {
    @NonNull
    public final ImageView closeImage;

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
     * Of six views, only the root, closeImage and messageText are kept. ivLogo, tvAction and
     * tvMessage2 are dropped.
     */
    public DialogMatchNoMoneyBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivLogo,
            @NonNull ImageView closeImage,
            @NonNull TextView messageText,
            @NonNull TextView tvAction,
            @NonNull TextView tvMessage2) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.messageText = messageText;
    }

}
