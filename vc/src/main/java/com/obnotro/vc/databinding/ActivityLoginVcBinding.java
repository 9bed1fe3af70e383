/*
 * Binds the phone verification screen. inflate() inflates activity_login_vc, optionally attaches
 * it to a parent, and passes the root to bind(). bind() looks up thirteen children by id in a
 * fixed order and either returns a full binding or throws an error naming the first id not found.
 * The constructor stores the references unchanged, and the root must be a ConstraintLayout because
 * bind() casts it after the lookups.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnotro.vc.widget.CustomActionBar;
import com.obnotro.vc.widget.MobileVerifyLayout;
import com.video.andr.R;

/**
 * View binding for layout activity_login_vc: each view is found by id in bind().
 */
public final class ActivityLoginVcBinding implements ViewBinding {
    /**
     * The top view returned by getRoot(), obtained by casting the view given to bind().
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout btnSubmit;

    @NonNull
    public final CustomActionBar customActionBar;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout layoutResend;

    @NonNull
    public final RelativeLayout layoutSubmit;

    @NonNull
    public final LinearLayout llResend;

    @NonNull
    public final MobileVerifyLayout mobileVerifyLayout;

    @NonNull
    public final ProgressBar pbSend;

    @NonNull
    public final ProgressBar pbVerify;

    @NonNull
    public final TextView tvContactUs;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvResendLabel;

    /**
     * Only stores the given views; bind() is the path that guarantees each one was found before
     * this runs.
     */
    public ActivityLoginVcBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout btnSubmit,
            @NonNull CustomActionBar customActionBar,
            @NonNull ImageView ivArrow,
            @NonNull LinearLayout layoutResend,
            @NonNull RelativeLayout layoutSubmit,
            @NonNull LinearLayout llResend,
            @NonNull MobileVerifyLayout mobileVerifyLayout,
            @NonNull ProgressBar pbSend,
            @NonNull ProgressBar pbVerify,
            @NonNull TextView tvContactUs,
            @NonNull TextView tvCountDown,
            @NonNull TextView tvPhone,
            @NonNull TextView tvResendLabel) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.customActionBar = customActionBar;
        this.ivArrow = ivArrow;
        this.layoutResend = layoutResend;
        this.layoutSubmit = layoutSubmit;
        this.llResend = llResend;
        this.mobileVerifyLayout = mobileVerifyLayout;
        this.pbSend = pbSend;
        this.pbVerify = pbVerify;
        this.tvContactUs = tvContactUs;
        this.tvCountDown = tvCountDown;
        this.tvPhone = tvPhone;
        this.tvResendLabel = tvResendLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no LayoutParams from its layout_
     * attributes until the caller places it.
     */
    @NonNull
    public static ActivityLoginVcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginVcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies LayoutParams here. attachToRoot is always false so inflate returns
        // the layout root itself, which is what bind() needs.
        View root = inflater.inflate(R.layout.activity_login_vc, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing child throws even though the root may already be
        // inside parent.
        return bind(root);
    }

    /**
     * Tries each id in turn with ViewBindings.findChildViewById, searching below rootView.
     * Example: if pb_send is absent, the seven ids before it are found, the break leaves id as
     * pb_send, the error names it, and the later ids are never searched.
     */
    @NonNull
    public static ActivityLoginVcBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Every break jumps past the return to the throw, where id still holds the id whose lookup
        // failed.
        missingId: {
            id = R.id.btn_submit;
            RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.custom_action_bar;
            CustomActionBar customActionBar = ViewBindings.findChildViewById(rootView, id);
            if (customActionBar == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layout_resend;
            LinearLayout layoutResend = ViewBindings.findChildViewById(rootView, id);
            if (layoutResend == null) {
                break missingId;
            }

            id = R.id.layout_submit;
            RelativeLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubmit == null) {
                break missingId;
            }

            id = R.id.ll_resend;
            LinearLayout llResend = ViewBindings.findChildViewById(rootView, id);
            if (llResend == null) {
                break missingId;
            }

            id = R.id.mobile_verify_layout;
            MobileVerifyLayout mobileVerifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileVerifyLayout == null) {
                break missingId;
            }

            id = R.id.pb_send;
            ProgressBar pbSend = ViewBindings.findChildViewById(rootView, id);
            if (pbSend == null) {
                break missingId;
            }

            id = R.id.pb_verify;
            ProgressBar pbVerify = ViewBindings.findChildViewById(rootView, id);
            if (pbVerify == null) {
                break missingId;
            }

            id = R.id.tv_contact_us;
            TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
            if (tvContactUs == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_resend_label;
            TextView tvResendLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvResendLabel == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast happens last, so a root
            // of the wrong type fails with ClassCastException instead of the missing-view error.
            return new ActivityLoginVcBinding((ConstraintLayout) rootView, btnSubmit, customActionBar, ivArrow, layoutResend, layoutSubmit, llResend, mobileVerifyLayout, pbSend, pbVerify, tvContactUs, tvCountDown, tvPhone, tvResendLabel);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // ends in id/pb_send for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
