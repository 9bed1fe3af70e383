package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 刷新数据头视图
 * <p>
 */
public final class LayoutListRefreshHeaderBinding implements ViewBinding {
    /**
     * Root of the refresh header; getRoot always returns this instance, assigned once at
     * construction.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView refreshText;

    /**
     * Only stores the given views; the caller supplies them already inflated.
     */
    public LayoutListRefreshHeaderBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView refreshText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.refreshText = refreshText;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
