package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 左右遮罩视图
 * <p>
 */
public final class LayoutMaskHoriztonBinding implements ViewBinding {
    /**
     * Horizontal container holding the start and end mask images.
     */
    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final ImageView startMask;
    @NonNull
    public final ImageView endMask;

    /**
     * Only stores the given views; no layout lookup is done here.
     */
    public LayoutMaskHoriztonBinding(@NonNull LinearLayout rootView, @NonNull ImageView startMask, @NonNull ImageView endMask) {
        this.rootView = rootView;
        this.startMask = startMask;
        this.endMask = endMask;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
