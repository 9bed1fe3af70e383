/*
 * Binds a small dialog layout with a ConstraintLayout root and three text views: a block action, a
 * cancel action and a message. Callers can use either inflate overload, or call bind() on a view
 * they inflated themselves. Every path ends in bind(), which checks the three children in order
 * before building the binding.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * View binding for layout c5: each view is found by id in bind().
 */
public final class DialogBlockBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBlock;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMessage;

    public DialogBlockBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvBlock,
            @NonNull TextView tvCancel,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvBlock = tvBlock;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root detached, with no parent to supply layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.c5, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlockBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // The first missing child breaks out with its id kept. For example, if tv_cancel is
        // absent, id is R.id.tv_cancel and tv_message is never looked up.
        missingId: {
            id = R.id.tv_block;
            TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
            if (tvBlock == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Here the root must be a ConstraintLayout rather than a LinearLayout; any other type
            // throws ClassCastException.
            return new DialogBlockBinding((ConstraintLayout) rootView, tvBlock, tvCancel, tvMessage);
        }
        // Converts the leftover id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
