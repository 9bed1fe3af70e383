/*
 * Holds a LinearLayout root with a top and a bottom ImageView mask, all passed in through the
 * constructor. No bind method looks the views up or checks them, so the caller must supply all
 * three.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 垂直方向视图遮罩
 * <p>
 */
public final class LayoutMaskVerticalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView topMask;
    @NonNull
    public final ImageView bottomMask;

    public LayoutMaskVerticalBinding(@NonNull LinearLayout rootView, @NonNull ImageView topMask, @NonNull ImageView bottomMask) {
        this.rootView = rootView;
        this.topMask = topMask;
        this.bottomMask = bottomMask;
    }


    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
