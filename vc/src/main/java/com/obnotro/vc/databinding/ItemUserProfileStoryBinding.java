/*
 * Binds a profile story item: a ConstraintLayout root around one ImageView that is reachable as
 * both imageView and ivStory. bind needs only R.id.image_view; if it is found the binding is
 * built, and if not, the throw names that ID.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

public final class ItemUserProfileStoryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivStory;

    public ItemUserProfileStoryBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.ivStory = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemUserProfileStoryBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // With only one lookup, the block still uses the break-to-throw shape: a null image breaks
        // out with id equal to R.id.image_view.
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Throws ClassCastException when the root view is not a ConstraintLayout.
            return new ItemUserProfileStoryBinding((ConstraintLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
