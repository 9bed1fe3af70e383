/*
 * Binds the item_preview_topics_for_post layout, whose root is a single TextView. bind has no
 * children to search for: it casts the given view and exposes it both as the root and as
 * tvPreviewTopicName. Both inflate overloads end in bind.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class ItemPreviewTopicsForPostBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvPreviewTopicName;

    private ItemPreviewTopicsForPostBinding(@NonNull TextView rootView,
        @NonNull TextView tvPreviewTopicName) {
        this.rootView = rootView;
        this.tvPreviewTopicName = tvPreviewTopicName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreviewTopicsForPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreviewTopicsForPostBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout parameters; the view is added afterwards, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_preview_topics_for_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreviewTopicsForPostBinding bind(@NonNull View rootView) {
        // A null argument throws an exception with the message "rootView" instead of failing later
        // in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException; otherwise the same object is
        // stored in both fields.
        TextView tvPreviewTopicName = (TextView) rootView;
        return new ItemPreviewTopicsForPostBinding((TextView) rootView, tvPreviewTopicName);
    }
}
