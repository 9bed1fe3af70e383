/*
 * The constructor stores nine views of the login screen without checking any of them. menuTextView
 * is not a tenth view but a second name for tvLanguage.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obnotro.vc.widget.CustomClickSpannableTextView;

/**
 * View binding for layout ar: built by its user from views it looks up itself.
 */
public final class ActivityLoginMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFbLogin;

    @NonNull
    public final ConstraintLayout clGoogleLogin;

    @NonNull
    public final ImageView ivGoogle;

    @NonNull
    public final ImageView ivPhoneLogin;

    @NonNull
    public final LinearLayout llLastLogin;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final CustomClickSpannableTextView tvPolicy;

    /**
     * Set only from tvLanguage, so any change made through either field acts on the same view.
     */
    @NonNull
    public final TextView menuTextView;

    /**
     * Every argument must be a real view, since nothing here verifies them. There is no
     * menuTextView parameter because that field is derived.
     */
    public ActivityLoginMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clFbLogin,
            @NonNull ConstraintLayout clGoogleLogin,
            @NonNull ImageView ivGoogle,
            @NonNull ImageView ivPhoneLogin,
            @NonNull LinearLayout llLastLogin,
            @NonNull TextView tvFeedback,
            @NonNull TextView tvLanguage,
            @NonNull CustomClickSpannableTextView tvPolicy) {
        this.rootView = rootView;
        this.clFbLogin = clFbLogin;
        this.clGoogleLogin = clGoogleLogin;
        this.ivGoogle = ivGoogle;
        this.ivPhoneLogin = ivPhoneLogin;
        this.llLastLogin = llLastLogin;
        this.tvFeedback = tvFeedback;
        this.tvLanguage = tvLanguage;
        this.tvPolicy = tvPolicy;
        // Reuses the tvLanguage argument, so both final fields keep one reference for the
        // binding's whole life.
        this.menuTextView = tvLanguage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
