/*
 * Holds typed references to a pull-to-refresh header: a FrameLayout root with one progress bar and
 * one text view. Callers pass an already inflated root to bind, which finds both children by id
 * and hands them to the constructor. No inflate method is offered, so the layout must be inflated
 * elsewhere.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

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
     * Second name for the same ProgressBar as progressBar; both fields always point at one view.
     */
    @NonNull
    public final ProgressBar pb;

    /**
     * Same TextView as refreshText, exposed under a shorter name.
     */
    @NonNull
    public final TextView tvTip;

    /**
     * Only stores the given views; the caller supplies them already inflated.
     */
    public LayoutListRefreshHeaderBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView refreshText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.refreshText = refreshText;
        this.pb = progressBar;
        this.tvTip = refreshText;
    }


    @NonNull
    public static LayoutListRefreshHeaderBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refresh_text;
            TextView refreshText = ViewBindings.findChildViewById(rootView, id);
            if (refreshText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout; any other root type fails here
            // with ClassCastException instead of the missing-view error.
            return new LayoutListRefreshHeaderBinding((FrameLayout) rootView, progressBar, refreshText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
