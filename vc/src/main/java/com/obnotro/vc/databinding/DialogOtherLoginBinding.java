package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with two nested ConstraintLayout sections plus a title image and text, all stored.
 */
public final class DialogOtherLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout logoutLayout;
    @NonNull
    public final ConstraintLayout confirmLayout;
    @NonNull
    public final ImageView titleImage;
    @NonNull
    public final TextView titleText;

    /**
     * rootView, logoutLayout and confirmLayout share a type, so their argument order must match
     * the layout.
     */
    public DialogOtherLoginBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout logoutLayout,
                                   @NonNull ConstraintLayout confirmLayout,
                                   @NonNull ImageView titleImage,
                                   @NonNull TextView titleText) {
        this.rootView = rootView;
        this.logoutLayout = logoutLayout;
        this.confirmLayout = confirmLayout;
        this.titleImage = titleImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
