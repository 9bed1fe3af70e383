package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 注册界面输入邀请码页面
 * <p>
 */
public final class LayoutRegisterInviteCodeBinding implements ViewBinding {
    /**
     * All fields are final and assigned once in the constructor.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final EditText inviteCodeInput;
    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RelativeLayout submitContainer;
    @NonNull
    public final TextView submitText;

    /**
     * Nine positional arguments; registerMobileContainerNext, enterPhoneTitle and phoneErrorText
     * are accepted but not kept, so callers cannot reach them through this binding.
     */
    public LayoutRegisterInviteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inviteCodeInput, @NonNull ImageView clearIcon,
                                           @NonNull LinearLayout registerMobileContainerNext,@NonNull ProgressBar loadingBar,
                                           @NonNull RelativeLayout submitContainer,@NonNull TextView enterPhoneTitle,
                                           @NonNull TextView submitText,@NonNull TextView phoneErrorText) {
        this.rootView = rootView;

        // Only the input, clear icon, loading bar, submit container and submit text are kept.
        this.inviteCodeInput = inviteCodeInput;
        this.clearIcon = clearIcon;

        this.loadingBar = loadingBar;
        this.submitContainer = submitContainer;
        this.submitText = submitText;
    }


    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
