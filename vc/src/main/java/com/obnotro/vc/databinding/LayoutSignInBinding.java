/*
 * Exposes a ConstraintLayout root and its signInText view. getRoot returns that root, and the
 * caller constructs the binding from views it has located, as there is no inflate or bind method.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSignInBinding implements ViewBinding {
    @NonNull
    public final TextView signInText;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutSignInBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivLogo,
            @NonNull ConstraintLayout layoutAction,
            @NonNull TextView signInText,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.signInText = signInText;
    }

}
