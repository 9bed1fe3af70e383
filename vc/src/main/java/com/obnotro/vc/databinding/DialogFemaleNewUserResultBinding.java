package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that exposes only four of its nine child views; the rest are required at construction
 * but cannot be reached from it.
 */
public final class DialogFemaleNewUserResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView optionTwoText;

    /**
     * topLeftImage, topRightImage, optionOneText, confirmText and cancelText are taken but
     * dropped, so any code needing them must find them from the root view.
     */
    public DialogFemaleNewUserResultBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView topLeftImage,
                                            @NonNull ImageView resultImage,
                                            @NonNull ImageView topRightImage,
                                            @NonNull LinearLayout buttonsLayout,
                                            @NonNull TextView titleText,
                                            @NonNull TextView optionOneText,
                                            @NonNull TextView optionTwoText,
                                            @NonNull TextView confirmText,
                                            @NonNull TextView cancelText) {
        this.rootView = rootView;
        this.resultImage = resultImage;
        this.buttonsLayout = buttonsLayout;
        this.titleText = titleText;
        this.optionTwoText = optionTwoText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
