/*
 * Binds an avatar item whose whole layout is one ImageView. When built through bind, rootLayout,
 * avatarView and ivAvatar all refer to the same view, because bind passes rootView for both
 * constructor arguments.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileAvatarBinding implements ViewBinding {

    @NonNull
    public final ImageView rootLayout;
    @NonNull
    public final ImageView avatarView;

    @NonNull
    public final ImageView ivAvatar;

    public ItemProfileAvatarBinding(@NonNull ImageView rootLayout,
            @NonNull ImageView avatarView) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        // ivAvatar is a second name for avatarView, so the two fields always hold the same object.
        this.ivAvatar = avatarView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** The layout is the image alone: its root is the avatar view. */
    @NonNull
    public static ItemProfileAvatarBinding bind(@NonNull View rootView) {
        return new ItemProfileAvatarBinding((ImageView) rootView, (ImageView) rootView);
    }
}
