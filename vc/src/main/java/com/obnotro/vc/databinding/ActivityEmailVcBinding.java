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

/**
 * Binding for the email code screen, built around a MobileVerifyLayout for code entry.
 */
public final class ActivityEmailVcBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final RelativeLayout relativeLayout;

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

    public ActivityEmailVcBinding(@NonNull ConstraintLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull RelativeLayout relativeLayout, @NonNull MobileVerifyLayout mobileVerifyLayout,
            @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4) {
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
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
