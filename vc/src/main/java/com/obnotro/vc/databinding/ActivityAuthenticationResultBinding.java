package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for the authentication result screen.
 */
public final class ActivityAuthenticationResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final TextView textView;

    public ActivityAuthenticationResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull ImageView imageView,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        // The exposed text view is the middle one of the three passed in; the first and third are
        // discarded along with the image.
        this.textView = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
