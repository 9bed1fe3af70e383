/*
 * Binds the item_chat_topic_tab layout, whose root is a single TextView. The inflate overloads
 * create that view and pass it to bind, which wraps it, so rootView and tvTab end up as the same
 * object.
 */
package com.lorrebex.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrebex.qb.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChatTopicTabBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same instance as rootView, because bind reuses the root as the tab text.
     */
    @NonNull
    public final TextView tvTab;

    private ItemChatTopicTabBinding(@NonNull TextView rootView, @NonNull TextView tvTab) {
        this.rootView = rootView;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatTopicTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatTopicTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params, while the add
        // below stays under this method's control.
        View root = inflater.inflate(R.layout.item_chat_topic_tab, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatTopicTabBinding bind(@NonNull View rootView) {
        // Without this guard a null root would pass the casts below and produce a binding holding
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvTab = (TextView) rootView;

        return new ItemChatTopicTabBinding((TextView) rootView, tvTab);
    }
}
