package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for the email bound screen with a progress bar inside a relative layout.
 */
public final class ActivityEmailBoundBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    public ActivityEmailBoundBinding(@NonNull ConstraintLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar2,
            @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        // Fields take the numbered arguments progressBar2 and relativeLayout2 directly; the frame
        // and linear layouts are dropped.
        this.progressBar = progressBar2;
        this.relativeLayout = relativeLayout2;
        this.firstTextView = textView;
        // The first two text views are kept and the third discarded.
        this.secondTextView = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
