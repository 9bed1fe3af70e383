/*
 * Inflates and binds the item_chatto_topic_list_add layout, whose FrameLayout root contains an
 * ImageView with id iv_add. The inflate overloads build the view tree and hand it to bind. bind
 * looks up iv_add under the root and fails fast if it is absent. siContainer is the root itself,
 * not a separate child.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.video.andr.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChattoTopicListAddBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    /**
     * Same object as rootView; bind casts the root instead of looking up an id for it.
     */
    @NonNull
    public final FrameLayout siContainer;

    private ItemChattoTopicListAddBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdd,
            @NonNull FrameLayout siContainer) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.siContainer = siContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChattoTopicListAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChattoTopicListAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes from the R class imported above, so this layout and iv_add must
        // exist in that resource set.
        View root = inflater.inflate(R.layout.item_chatto_topic_list_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChattoTopicListAddBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.iv_add);
            if (ivAdd == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a FrameLayout.
            FrameLayout siContainer = (FrameLayout) rootView;

            return new ItemChattoTopicListAddBinding((FrameLayout) rootView, ivAdd, siContainer);
        }
        // Reached only after the lookup returned null. getResourceName turns id into its full
        // resource name for the message, so a missing iv_add is reported by that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
