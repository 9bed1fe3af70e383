/*
 * Binds the item_premium_star layout, a FrameLayout root holding three image views and one text
 * view, into a single holder. inflate creates the view and passes it to bind. bind looks up the
 * four children in a fixed order, and any missing child sends control to one shared error path
 * that names the missing resource.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class ItemPremiumStarBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivVerify;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvName;

    private ItemPremiumStarBinding(
        @NonNull FrameLayout rootView,
        @NonNull ImageView ivAvatar,
        @NonNull ImageView ivVerify,
        @NonNull ImageView ivVip,
        @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivVerify = ivVerify;
        this.ivVip = ivVip;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPremiumStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPremiumStarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // parent supplies layout parameters only; the view is attached afterwards, so a null
        // parent with attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.item_premium_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPremiumStarBinding bind(@NonNull View rootView) {
        

        int id;
        // Each failed lookup breaks out of this block. The order avatar, verify, vip, name decides
        // which ID the error reports when several children are missing.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_verify;
            ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
            if (ivVerify == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            // The last lookup returns on success instead of breaking on failure. A null result
            // still leaves the block and reaches the same error path with id set to tv_name.
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
                // The cast requires the layout's root to be a FrameLayout; any other root type
                // throws ClassCastException.
                return new ItemPremiumStarBinding((FrameLayout) rootView, ivAvatar, ivVerify, ivVip,
                    tvName);
            }
        }

            // Converts the ID left in id into its resource name so the exception message
            // identifies the missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
