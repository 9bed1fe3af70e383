/*
 * Binds the item_chatto_topic_list layout: a ConstraintLayout root holding six required child
 * views, including a SwipeViewGroup from this app's widget package. bind looks up each id in turn
 * under the root and stops at the first one that is missing, naming it in a NullPointerException.
 * Only when all six are found does it build the binding. The inflate overloads only create the
 * view tree and delegate to bind, so either route applies the same checks.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrebex.qb.widget.SwipeViewGroup;
import com.lorrebex.qb.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChattoTopicListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageView. findChildViewById casts the found view to this type, so changing
     * fl_delete's class in the layout makes bind throw ClassCastException.
     */
    @NonNull
    public final ImageView flDelete;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llTopicLayout;

    /**
     * A view found by id somewhere under the root. Unlike the add-item binding, it is not the root
     * itself.
     */
    @NonNull
    public final SwipeViewGroup siContainer;

    @NonNull
    public final TextView tvTopic;

    /**
     * Also an ImageView, so the layout must declare tv_upload with an image view class for the
     * cast in bind to succeed.
     */
    @NonNull
    public final ImageView tvUpload;

    private ItemChattoTopicListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView flDelete, @NonNull LinearLayout llMain,
            @NonNull LinearLayout llTopicLayout, @NonNull SwipeViewGroup siContainer,
            @NonNull TextView tvTopic, @NonNull ImageView tvUpload) {
        this.rootView = rootView;
        this.flDelete = flDelete;
        this.llMain = llMain;
        this.llTopicLayout = llTopicLayout;
        this.siContainer = siContainer;
        this.tvTopic = tvTopic;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChattoTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChattoTopicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chatto_topic_list, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChattoTopicListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is updated before each lookup, so after a break it holds the id whose lookup
            // failed. Lookups run in field order: if both fl_delete and tv_topic are missing, only
            // fl_delete is reported.
            id = R.id.fl_delete;
            ImageView flDelete = ViewBindings.findChildViewById(rootView, R.id.fl_delete);
            if (flDelete == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, R.id.ll_main);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_topic_layout;
            LinearLayout llTopicLayout = ViewBindings.findChildViewById(rootView, R.id.ll_topic_layout);
            if (llTopicLayout == null) {
                break missingId;
            }

            id = R.id.si_container;
            // The generic lookup returns the view already cast to SwipeViewGroup, so a plain
            // layout in its place fails here rather than at use.
            SwipeViewGroup siContainer = ViewBindings.findChildViewById(rootView, R.id.si_container);
            if (siContainer == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = ViewBindings.findChildViewById(rootView, R.id.tv_topic);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            ImageView tvUpload = ViewBindings.findChildViewById(rootView, R.id.tv_upload);
            if (tvUpload == null) {
                break missingId;
            }

            // The root cast happens only here, so a root of another class throws
            // ClassCastException after all six lookups have succeeded.
            return new ItemChattoTopicListBinding((ConstraintLayout) rootView, flDelete, llMain,
                    llTopicLayout, siContainer, tvTopic, tvUpload);
        }
        // Converts the failing id into its resource name so the exception message points at the
        // exact view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
