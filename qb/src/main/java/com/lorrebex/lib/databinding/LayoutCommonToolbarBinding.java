/*
 * Binds the common toolbar layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. For that reason inflate requires a parent, binds the
 * parent itself, and getRoot returns that parent. bind requires a left icon, a right icon and a
 * title, checked in that order, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.lorrebex.lib.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LayoutCommonToolbarBinding implements ViewBinding {
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    /**
     * Typed as plain View because the root is whatever container the toolbar was inflated into.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;

    private LayoutCommonToolbarBinding(@NonNull View rootView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the toolbar's views to parent, so bind can then
            // find them by searching under parent.
            inflater.inflate(R.layout.layout_common_toolbar, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static LayoutCommonToolbarBinding bind(@NonNull View rootView) {
        // id follows the first missing child. It stays iv_left if the left icon is absent, and
        // becomes iv_right or tv_title when a later lookup fails.
        int id = R.id.iv_left;
        ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLeft != null) {
            int id2 = R.id.iv_right;
            ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (ivRight != null) {
                int id3 = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvTitle != null) {
                    return new LayoutCommonToolbarBinding(rootView, ivLeft, ivRight, tvTitle);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
