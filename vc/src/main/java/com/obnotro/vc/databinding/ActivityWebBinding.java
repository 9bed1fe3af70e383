package com.obnotro.vc.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;

/**
 * Binding for the web screen; errorLayout and progressBar sit beside the WebView inside
 * contentLayout.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomActionBar actionBar;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    /**
     * The WebView is handed in already constructed; this class only holds the reference.
     */
    public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout errorLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
