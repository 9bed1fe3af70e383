/*
 * Binds a language row made of a FrameLayout root, a check image and a text view. bind does no
 * presence check of its own: whatever findViewById returns for R.id.iv_check and R.id.text_view
 * goes straight into the constructor.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.video.andr.R;

public final class ItemLanguageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final TextView textView;

    public ItemLanguageBinding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        // The imageView argument is published under the name ivCheck.
        this.ivCheck = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View root) {
        return new ItemLanguageBinding((FrameLayout) root, root.findViewById(R.id.iv_check), root.findViewById(R.id.text_view));
    }
}
