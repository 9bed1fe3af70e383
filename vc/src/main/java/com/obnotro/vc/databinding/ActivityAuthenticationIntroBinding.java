package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for the authentication intro screen, exposing the root, action bar and linear layout
 * only.
 */
public final class ActivityAuthenticationIntroBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final LinearLayout linearLayout;

    public ActivityAuthenticationIntroBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomActionBar actionBar, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
            @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        // Both frame layouts and all four text views are accepted but not stored.
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
