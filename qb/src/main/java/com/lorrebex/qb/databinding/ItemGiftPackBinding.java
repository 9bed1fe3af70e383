/*
 * Binds a gift-pack item: a LinearLayout root holding the gift image, a count TextView and a name
 * TextView. Callers inflate the layout, optionally attaching it to a parent, or bind an existing
 * view. Either route runs bind, which finds image, count and name in that order. bind throws on
 * the first one missing, so a binding never has a null field.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

public final class ItemGiftPackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final TextView tvGiftCount;

    @NonNull
    public final TextView tvGiftName;

    private ItemGiftPackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
                                @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftName = tvGiftName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftPackBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached, so the inflater returns it rather than parent. It is
        // attached manually only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_gift_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGiftPackBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break out of this labeled block carries the
        // failing ID to the error path below. The first missing view in lookup order is the one
        // reported.
        missingId:
        {
            id = R.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }
            id = R.id.tvGiftCount;
            TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftCount == null) {
                break missingId;
            }
            id = R.id.tvGiftName;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            // All three lookups have succeeded by here. Casting the root to LinearLayout is the
            // one step left that can throw.
            return new ItemGiftPackBinding((LinearLayout) rootView, ivGift, tvGiftCount, tvGiftName);
        }
        // For example, with ivGift found but tvGiftCount missing, id is R.id.tvGiftCount and
        // tvGiftName is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
