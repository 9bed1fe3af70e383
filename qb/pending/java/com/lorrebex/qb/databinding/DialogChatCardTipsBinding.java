/*
 * Wraps the dialog_chat_card_tips layout, whose root must be a LinearLayout, and exposes its tv_ok
 * TextView as a typed field. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up tv_ok and builds the holder, or throws a NullPointerException that names the
 * missing id.
 */
package com.lorrebex.qb.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrebex.qb.R;

public final class DialogChatCardTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvOk;

    private DialogChatCardTipsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvOk
    ) {
        this.rootView = rootView;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatCardTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChatCardTipsBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
        int layoutId = R.layout.dialog_chat_card_tips;
        // attachToParent is not passed to the inflater. The parent only supplies layout parameters
        // for the root, and the root is added by hand afterwards, so a true flag needs a non-null
        // parent.
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChatCardTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk != null) {

                // The cast needs the root to be a LinearLayout; a root of any other type throws
                // ClassCastException here.
                return new DialogChatCardTipsBinding((LinearLayout) rootView, tvOk
                );
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
