/*
 * Binds the registration layout to typed fields. bind first finds the action bar and the nickname
 * input. For each of the three included sections, it then finds the section root and hands it to
 * that section's own bind. Last, it finds the step indicator and the view flipper. The constructor
 * only stores what it receives, and three extra fields point to the same objects as infoLayout,
 * inviteCodeLayout and stepIndicator. A missing view ends bind with a NullPointerException naming
 * the first absent id.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.func.register.RegisterNickNameInput;
import com.obnotro.vc.widget.CustomActionBar;
import com.obnotro.vc.widget.LineIndicator;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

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
     * Same object as infoLayout, so reading either name reaches one binding.
     */
    @NonNull
    public final LayoutRegisterInfoBinding layoutInfo;

    /**
     * Same object as inviteCodeLayout.
     */
    @NonNull
    public final LayoutRegisterInviteCodeBinding layoutInviteCode;

    /**
     * Same object as stepIndicator.
     */
    @NonNull
    public final LineIndicator lid;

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
        // These aliases are filled from the same arguments as the fields above, so the members of
        // each pair can never differ.
        this.layoutInfo = infoLayout;
        this.layoutInviteCode = inviteCodeLayout;
        this.lid = stepIndicator;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated against the parent to get LayoutParams but is not attached by the
        // inflater. attachToParent true with a null parent throws at parent.addView.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each failed lookup breaks to the throw with id still set to the view just tried. A
        // section's bind that fails itself throws from inside this block, before the later ids are
        // tried.
        missingId: {
            id = R.id.action_bar;
            CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.nick_name_input;
            RegisterNickNameInput nickNameInput = ViewBindings.findChildViewById(rootView, id);
            if (nickNameInput == null) {
                break missingId;
            }

            id = R.id.gender_layout;
            View genderLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (genderLayoutView == null) {
                break missingId;
            }
            // The found section root goes to the section binding's bind, and any exception from
            // there propagates out of this method unchanged.
            LayoutRegisterGenderBinding genderLayout = LayoutRegisterGenderBinding.bind(genderLayoutView);

            id = R.id.info_layout;
            View infoLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (infoLayoutView == null) {
                break missingId;
            }
            LayoutRegisterInfoBinding infoLayout = LayoutRegisterInfoBinding.bind(infoLayoutView);

            id = R.id.invite_code_layout;
            View inviteCodeLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (inviteCodeLayoutView == null) {
                break missingId;
            }
            LayoutRegisterInviteCodeBinding inviteCodeLayout = LayoutRegisterInviteCodeBinding.bind(inviteCodeLayoutView);

            id = R.id.step_indicator;
            LineIndicator stepIndicator = ViewBindings.findChildViewById(rootView, id);
            if (stepIndicator == null) {
                break missingId;
            }

            id = R.id.view_flipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException rather than the missing-view error.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, actionBar, nickNameInput, genderLayout, infoLayout, inviteCodeLayout, stepIndicator, viewFlipper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Declared to return View, so callers that need the ConstraintLayout type use the public
     * rootView field.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
