/*
 * Binds the loading layout: a FrameLayout root with a loading ImageView and a TextView with the
 * "no more" id. inflate builds the view tree and hands it to bind. bind checks the two children in
 * order and stops at the first one that is absent.
 */
package com.lorrebex.lib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView tvNoMore;

    private LayoutLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLoading, @NonNull TextView tvNoMore) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.tvNoMore = tvNoMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching it, then adds the view only on request, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        // id starts as the image view's id and is replaced only when the image exists but the text
        // view is missing. With iv_loading present and tv_no_more absent, id becomes
        // R.id.tv_no_more and that name goes into the message.
        int id = R.id.iv_loading;
        ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLoading != null) {
            int id2 = R.id.tv_no_more;
            TextView tvNoMore = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvNoMore != null) {
                // The cast to FrameLayout throws ClassCastException if the layout's root is some
                // other view type.
                return new LayoutLoadingBinding((FrameLayout) rootView, ivLoading, tvNoMore);
            }
            id = id2;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
