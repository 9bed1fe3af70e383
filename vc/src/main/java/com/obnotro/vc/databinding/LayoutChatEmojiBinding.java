/*
 * Holds the views of a chat emoji panel: a FrameLayout root, an inner FrameLayout and a
 * RecyclerView. Only the constructor fills the fields; no bind or inflate factory is defined here,
 * so callers find the views and pass them in.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutChatEmojiBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public LayoutChatEmojiBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout contentLayout,
            @NonNull ImageView closeView,
            @NonNull RecyclerView recyclerView) {
        // getRoot returns rootLayout, not contentLayout.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
