package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 注册性别选择
 */
public final class LayoutRegisterGenderBinding implements ViewBinding {
    /**
     * All fields are final and set once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View leftOption;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final View rightOption;
    @NonNull
    public final RelativeLayout optionsContainer;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional and rightIcon comes before leftIcon; only leftIcon, the two
     * options, the container and titleText are stored.
     */
    public LayoutRegisterGenderBinding(@NonNull ConstraintLayout rootView, @NonNull View leftOption, @NonNull ImageView rightIcon, @NonNull ImageView leftIcon,
                                       @NonNull View rightOption, @NonNull RelativeLayout optionsContainer,@NonNull TextView titleText, @NonNull TextView rightText) {
        this.rootView = rootView;
        this.leftOption = leftOption;
        this.leftIcon = leftIcon;
        this.rightOption = rightOption;
        this.optionsContainer = optionsContainer;
        this.titleText = titleText;
    }



    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
