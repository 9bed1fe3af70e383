/*
 * Wraps the email code layout, built around a MobileVerifyLayout. inflate makes the tree from
 * R.layout.activity_email_vc, and bind checks nine child ids in a fixed order, constructing the
 * binding only if each one is found; the first absent id is named in a NullPointerException. Many
 * fields are aliases: resendContainer is relativeLayout, tvResend is thirdTextView, pbVerify is
 * progressBar and customActionBar is actionBar, so both names of each pair reach the same widget.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;
import com.obnotro.vc.widget.MobileVerifyLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the email code screen, built around a MobileVerifyLayout for code entry.
 */
public final class ActivityEmailVcBinding implements ViewBinding {
    /**
     * Root; bind casts its argument to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Found under mobile_verify_layout; it is typed as the custom MobileVerifyLayout, so a
     * different widget there throws ClassCastException in bind.
     */
    @NonNull
    public final MobileVerifyLayout mobileVerifyLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final CustomActionBar customActionBar;

    /**
     * Found under tv_error, the last lookup in bind.
     */
    @NonNull
    public final TextView tvError;

    /**
     * Same RelativeLayout as relativeLayout, found under relative_layout.
     */
    @NonNull
    public final RelativeLayout resendContainer;

    /**
     * Same TextView as thirdTextView, from text_view3.
     */
    @NonNull
    public final TextView tvResend;

    /**
     * Same ProgressBar as progressBar.
     */
    @NonNull
    public final ProgressBar pbVerify;

    /**
     * Parameters follow bind's lookup order, with tvError last; the text view parameters share a
     * type, so a reorder among them compiles and silently rebinds fields.
     */
    public ActivityEmailVcBinding(@NonNull ConstraintLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull RelativeLayout relativeLayout, @NonNull MobileVerifyLayout mobileVerifyLayout,
            @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TextView tvError) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.relativeLayout = relativeLayout;
        // All arguments are kept except the fourth text view.
        this.mobileVerifyLayout = mobileVerifyLayout;
        this.progressBar = progressBar;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        // The three exposed text views map in order to the first three arguments.
        this.thirdTextView = textView3;
        this.customActionBar = actionBar;
        this.tvError = tvError;
        this.resendContainer = relativeLayout;
        this.tvResend = textView3;
        this.pbVerify = progressBar;
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static ActivityEmailVcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailVcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; attaching is done by the addView below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_email_vc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmailVcBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // id is set before each lookup, so the break reports it. For example, a layout without
        // tv_error passes the first eight checks and the message names tv_error.
        missingId: {
            id = R.id.action_bar;
            CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.relative_layout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.mobile_verify_layout;
            MobileVerifyLayout mobileVerifyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileVerifyLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.text_view2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.text_view3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.text_view4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // Reached only when all nine views are found; the root must be a ConstraintLayout.
            return new ActivityEmailVcBinding((ConstraintLayout) rootView, actionBar, relativeLayout, mobileVerifyLayout, progressBar, textView, textView2, textView3, textView4, tvError);
        }
        // Maps the id to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
