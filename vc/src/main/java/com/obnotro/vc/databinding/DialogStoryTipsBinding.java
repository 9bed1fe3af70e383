/*
 * Holds a FrameLayout root and one text view passed to its constructor, and exposes each of them
 * under two field names. getRoot returns the root. The close image, the five row layouts and the
 * other three texts are accepted but not kept.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogStoryTipsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView line3Text;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView messageText;

    public DialogStoryTipsBinding(@NonNull FrameLayout rootView,
                                  @NonNull ImageView closeImage,
                                  @NonNull LinearLayout line1Layout,
                                  @NonNull LinearLayout line2Layout,
                                  @NonNull LinearLayout line3Layout,
                                  @NonNull LinearLayout line4Layout,
                                  @NonNull LinearLayout line5Layout,
                                  @NonNull TextView line1Text,
                                  @NonNull TextView line2Text,
                                  @NonNull TextView line3Text,
                                  @NonNull TextView line4Text) {
        this.rootView = rootView;
        this.line3Text = line3Text;
        // rootLayout and messageText point to the same objects as rootView and line3Text, so a
        // change made through either name affects the same widget.
        this.rootLayout = rootView;
        this.messageText = line3Text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
