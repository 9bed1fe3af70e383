/*
 * Binds a gift-broadcast item: a FrameLayout root holding an avatar ImageView and a text TextView.
 * Both inflate overloads inflate the layout without attaching, optionally add it to a parent, and
 * pass the new root to bind. bind looks up the avatar and then the text, and throws naming the
 * first one missing, so a returned binding always has both fields set.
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
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemGiftBroadcastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvText;

    private ItemGiftBroadcastBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
                                     @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftBroadcastBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here only supplies layout params, because attach is false. The addView
        // that follows requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_gift_broadcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftBroadcastBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets either failed lookup jump to one error path, with id still
        // holding the ID that came back null.
        missingId:
        {
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // Both children are confirmed present before the root is cast, so a non-FrameLayout
            // root fails here as a ClassCastException.
            return new ItemGiftBroadcastBinding((FrameLayout) rootView, ivAvatar, tvText);
        }
        // For example, if ivAvatar resolves but tvText does not, id is R.id.tvText, and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
