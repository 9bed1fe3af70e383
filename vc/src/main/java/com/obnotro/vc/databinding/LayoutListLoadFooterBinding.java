/*
 * Binds the load-more footer of a list. bind looks up a progress bar and a text view under a
 * FrameLayout root and wraps them in one binding. The same two views are also exposed as pb and
 * tvTip, so either name reaches the same widget.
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
 * 加载更多视图
 * <p>
 */
public final class LayoutListLoadFooterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView loadingText;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final TextView tvTip;

    public LayoutListLoadFooterBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.loadingText = loadingText;
        // pb and tvTip point at the same objects as progressBar and loadingText; no extra views
        // are stored.
        this.pb = progressBar;
        this.tvTip = loadingText;
    }

    @NonNull
    public static LayoutListLoadFooterBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view it
        // sought. For example, a missing loading_text leaves id at R.id.loading_text, and the
        // message ends with that resource name.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
            return new LayoutListLoadFooterBinding((FrameLayout) rootView, progressBar, loadingText);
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
