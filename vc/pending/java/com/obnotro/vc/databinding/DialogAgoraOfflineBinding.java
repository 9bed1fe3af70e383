package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.beauty.nama.ui.CircleImageView;

/**
 * Binding for the offline dialog showing avatar, name, status and hint.
 */
public final class DialogAgoraOfflineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    public DialogAgoraOfflineBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView avatarImage, @NonNull TextView hintText,
            @NonNull TextView nameText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.hintText = hintText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
