package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.register.RegisterNickNameInput;
import com.obnotro.vc.widget.CustomActionBar;
import com.obnotro.vc.widget.LineIndicator;

/**
 * Binding for the registration screen; the gender, info and invite-code layouts are nested
 * bindings, not plain views.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final LayoutRegisterGenderBinding genderLayout;

    @NonNull
    public final LayoutRegisterInfoBinding infoLayout;

    @NonNull
    public final LayoutRegisterInviteCodeBinding inviteCodeLayout;

    @NonNull
    public final RegisterNickNameInput nickNameInput;

    /**
     * Step indicator shown alongside the ViewFlipper that switches between registration steps.
     */
    @NonNull
    public final LineIndicator stepIndicator;

    @NonNull
    public final ViewFlipper viewFlipper;

    /**
     * Nested bindings must already be built when passed in; their roots belong to this layout's
     * hierarchy.
     */
    public ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull RegisterNickNameInput nickNameInput,
            @NonNull LayoutRegisterGenderBinding genderLayout,
            @NonNull LayoutRegisterInfoBinding infoLayout,
            @NonNull LayoutRegisterInviteCodeBinding inviteCodeLayout,
            @NonNull LineIndicator stepIndicator, @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.genderLayout = genderLayout;
        this.infoLayout = infoLayout;
        this.inviteCodeLayout = inviteCodeLayout;
        this.nickNameInput = nickNameInput;
        this.stepIndicator = stepIndicator;
        this.viewFlipper = viewFlipper;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
