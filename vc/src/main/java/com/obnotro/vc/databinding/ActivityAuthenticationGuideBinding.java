package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for the authentication guide screen; only the root, action bar and linear layout are
 * exposed.
 */
public final class ActivityAuthenticationGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final LinearLayout linearLayout;

    public ActivityAuthenticationGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull ImageView imageView, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull ImageView imageView6, @NonNull LinearLayout linearLayout, @NonNull TextView textView,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        // The six image views and two text views passed in are not stored, so callers cannot reach
        // them through this binding.
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
