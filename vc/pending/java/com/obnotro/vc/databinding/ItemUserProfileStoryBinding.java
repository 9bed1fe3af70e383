package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a profile story item: a ConstraintLayout root with one image view.
 */
public final class ItemUserProfileStoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;

    /**
     * Stores both views as given; getRoot returns the root.
     */
    public ItemUserProfileStoryBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
