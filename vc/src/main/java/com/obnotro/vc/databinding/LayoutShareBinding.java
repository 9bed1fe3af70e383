/*
 * Keeps a ConstraintLayout root and its share title and share text views, so code can reach the
 * text of a share card directly.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutShareBinding implements ViewBinding {
    @NonNull
    public final TextView shareTitle;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView shareText;

    /**
     * The caller passes in views it has already found, because no factory method exists here.
     */
    public LayoutShareBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivLogo,
            @NonNull ImageView ivIntro,
            @NonNull TextView shareTitle,
            @NonNull TextView shareText) {
        this.rootLayout = rootLayout;
        this.shareTitle = shareTitle;
        this.shareText = shareText;
    }

}
