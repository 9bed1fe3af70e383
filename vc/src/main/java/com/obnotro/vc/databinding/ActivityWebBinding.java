/*
 * Keeps the web screen's action bar, content area, progress bar, error layout, WebView and top bar
 * for the activity that shows pages. inflate builds the layout and passes its root to bind, which
 * looks up six required children in order and throws on the first one absent. getRoot returns that
 * root.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obnotro.vc.widget.CustomActionBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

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

    @NonNull
    public final LinearLayout llTop;

    /**
     * The WebView is handed in already constructed; this class only holds the reference.
     */
    public ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull CustomActionBar actionBar,
            @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
            @NonNull LinearLayout errorLayout, @NonNull WebView webView,
            @NonNull LinearLayout llTop) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.webView = webView;
        this.llTop = llTop;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the root itself; the parent, when
        // given, only supplies layout params, and attaching is done below.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Lookups run in the order action_bar, content_layout, progress_bar, error_layout,
        // web_view, ll_top, and id is set to each one before it is searched, so the message names
        // the first one missing in that order.
        missingId: {
            id = R.id.action_bar;
            // findChildViewById searches below the root, not the root itself, so none of these ids
            // can be matched on the root element.
            CustomActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.error_layout;
            LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // Casting requires the layout root to be a LinearLayout; otherwise ClassCastException
            // follows the six successful lookups.
            return new ActivityWebBinding((LinearLayout) rootView, actionBar, contentLayout, progressBar, errorLayout, webView, llTop);
        }
        // Reached only by a break; the message holds the resource name of the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
