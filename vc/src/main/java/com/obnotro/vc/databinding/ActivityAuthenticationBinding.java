package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;

/**
 * Holds the views of the authentication screen that callers use. The constructor takes every view
 * of the layout but keeps only five, so unkept arguments are dropped on construction.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    public ActivityAuthenticationBinding(@NonNull ConstraintLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView2,
            @NonNull ImageView imageView22, @NonNull LinearLayout linearLayout, @NonNull CardView cardView,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        // The kept image is the second image argument, not the first; swapping them binds the
        // wrong view.
        this.imageView = imageView22;
        this.linearLayout = linearLayout;
        // Only the sixth text view is kept; the other five are accepted and discarded.
        this.textView = textView6;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
