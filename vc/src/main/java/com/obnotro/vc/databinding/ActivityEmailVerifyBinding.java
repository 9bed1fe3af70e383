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

import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for the email verify screen with an edit field, image and progress indicator.
 */
public final class ActivityEmailVerifyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    public ActivityEmailVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull EditText editText, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.editText = editText;
        this.imageView = imageView;
        // The linear layout argument is not stored.
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.firstTextView = textView;
        // Only the first two text views are stored; the third is discarded.
        this.secondTextView = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
