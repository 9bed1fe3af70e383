package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 加载更多视图
 * <p>
 */
public final class LayoutListLoadFooterBinding implements ViewBinding {
    /**
     * Root of the load-more footer; getRoot always returns this same instance, set once in the
     * constructor.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView loadingText;

    /**
     * Only stores the given views; nothing is inflated or looked up here.
     */
    public LayoutListLoadFooterBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
