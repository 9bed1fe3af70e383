/*
 * Holds a chat user profile row: a LinearLayout root containing a CircleImageView avatar and name
 * and age text views.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.common.widget.CircleImageView;

public final class LayoutChatUserprofileBinding implements ViewBinding {
    @NonNull
    public final TextView ageText;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    /**
     * There is no inflate or bind factory, so the caller looks up the four views and passes them
     * here, where each is stored in its same-named field.
     */
    public LayoutChatUserprofileBinding(@NonNull LinearLayout rootLayout,
            @NonNull CircleImageView avatarImage,
            @NonNull TextView nameText,
            @NonNull TextView ageText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.ageText = ageText;
    }

}
