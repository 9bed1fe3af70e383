package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.register.picker.DateTimePicker;

/**
 * Binding for a dialog built around a DateTimePicker, with close, title and confirm views kept.
 */
public final class DialogRegisterBirthdayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final DateTimePicker dateTimePicker;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmText;

    /**
     * title2 and title3 are required but not stored, so they are only reachable through the root
     * view.
     */
    public DialogRegisterBirthdayBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull DateTimePicker dateTimePicker,
                                         @NonNull ImageView closeImage,
                                         @NonNull TextView titleText,
                                         @NonNull TextView confirmText,
                                         @NonNull TextView title2,
                                         @NonNull TextView title3) {
        this.rootView = rootView;
        this.dateTimePicker = dateTimePicker;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
