/*
 * Binds a layout for entering an invite code, all inside a ConstraintLayout root. It has a code
 * EditText with a clear icon, a submit container with text and a progress bar, an arrow image and
 * a skip label. bind looks up ten ids one after another and stops at the first missing one,
 * reporting its resource name in a NullPointerException. Three of the ten ids are required by bind
 * even though their views are not stored, so the layout must still define them. The code input and
 * the loading bar are each exposed under two field names.
 */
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
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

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

    /**
     * Also stored as etInviteCode; both refer to one EditText.
     */
    @NonNull
    public final EditText inviteCodeInput;
    @NonNull
    public final ImageView clearIcon;

    /**
     * Also exposed as pbRegister.
     */
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RelativeLayout submitContainer;
    @NonNull
    public final TextView submitText;

    /**
     * Alias of inviteCodeInput, assigned from the same argument.
     */
    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final ProgressBar pbRegister;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Skip label; bind looks it up last, so it is checked only after the other nine ids resolve.
     */
    @NonNull
    public final TextView tvSkip;

    /**
     * Nine positional arguments; registerMobileContainerNext, enterPhoneTitle and phoneErrorText
     * are accepted but not kept, so callers cannot reach them through this binding.
     */
    public LayoutRegisterInviteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inviteCodeInput, @NonNull ImageView clearIcon,
                                           @NonNull LinearLayout registerMobileContainerNext,@NonNull ProgressBar loadingBar,
                                           @NonNull RelativeLayout submitContainer,@NonNull TextView enterPhoneTitle,
                                           @NonNull TextView submitText,@NonNull TextView phoneErrorText,
            @NonNull ImageView ivArrow,
            @NonNull TextView tvSkip) {
        this.rootView = rootView;

        // Only the input, clear icon, loading bar, submit container and submit text are kept.
        this.inviteCodeInput = inviteCodeInput;
        this.clearIcon = clearIcon;

        this.loadingBar = loadingBar;
        this.submitContainer = submitContainer;
        this.submitText = submitText;
        // These two aliases reuse arguments already stored above, so etInviteCode always equals
        // inviteCodeInput and pbRegister always equals loadingBar.
        this.etInviteCode = inviteCodeInput;
        this.pbRegister = loadingBar;
        this.ivArrow = ivArrow;
        this.tvSkip = tvSkip;
    }


    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static LayoutRegisterInviteCodeBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Lookups run in the order of the constructor's parameters: for example, with clear_icon
        // absent the error names clear_icon and the later ids are not searched.
        missingId: {
            id = R.id.invite_code_input;
            EditText inviteCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (inviteCodeInput == null) {
                break missingId;
            }

            id = R.id.clear_icon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            // Required by bind although the constructor drops it; a layout without this id throws
            // here.
            id = R.id.register_mobile_container_next;
            LinearLayout registerMobileContainerNext = ViewBindings.findChildViewById(rootView, id);
            if (registerMobileContainerNext == null) {
                break missingId;
            }

            id = R.id.loading_bar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.submit_container;
            RelativeLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
            if (submitContainer == null) {
                break missingId;
            }

            // Checked for presence only, like phone_error_text below; the view is not kept.
            id = R.id.enter_phone_title;
            TextView enterPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (enterPhoneTitle == null) {
                break missingId;
            }

            id = R.id.submit_text;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.phone_error_text;
            TextView phoneErrorText = ViewBindings.findChildViewById(rootView, id);
            if (phoneErrorText == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            // The eleven arguments are positional, and the unused LinearLayout and two TextViews
            // are interleaved with kept ones, so reordering them would silently put the wrong
            // TextView in submitText. The root must also be a ConstraintLayout, or the cast throws
            // ClassCastException.
            return new LayoutRegisterInviteCodeBinding((ConstraintLayout) rootView, inviteCodeInput, clearIcon, registerMobileContainerNext, loadingBar, submitContainer, enterPhoneTitle, submitText, phoneErrorText, ivArrow, tvSkip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
