package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout layout_quick_msg, the chat's quick-message bar above the input (inflated from its view
 * stub by QuickMsgShowObserver): the quick-message icon and up to three quick messages.
 */
public final class LayoutQuickMsgBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout quickMsgLayout;

    @NonNull
    public final ImageView ivQuickMsg;

    @NonNull
    public final TextView tvQuickChat1;

    @NonNull
    public final TextView tvQuickChat2;

    @NonNull
    public final TextView tvQuickChat3;

    public LayoutQuickMsgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout quickMsgLayout, @NonNull ImageView ivQuickMsg,
            @NonNull TextView tvQuickChat1, @NonNull TextView tvQuickChat2, @NonNull TextView tvQuickChat3) {
        this.rootView = rootView;
        this.quickMsgLayout = quickMsgLayout;
        this.ivQuickMsg = ivQuickMsg;
        this.tvQuickChat1 = tvQuickChat1;
        this.tvQuickChat2 = tvQuickChat2;
        this.tvQuickChat3 = tvQuickChat3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
