/*
 * Connects the violation dialog layout to typed fields. inflate creates the tree without a parent
 * and passes it to bind. bind requires message_text, tv_footer and tv_action to be present before
 * casting the root to ConstraintLayout and constructing the binding. Only the root and messageText
 * are kept for callers.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the violation dialog. Its root is a ConstraintLayout.
 */
public final class DialogAgoraViolationBinding implements ViewBinding {
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    /**
     * tvFooter and tvAction are passed in and then discarded. Only messageText and the root stay
     * reachable after construction.
     */
    public DialogAgoraViolationBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView messageText,
            @NonNull TextView tvFooter,
            @NonNull TextView tvAction) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @NonNull
    public static DialogAgoraViolationBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_agora_violation, null, false));
    }

    @NonNull
    public static DialogAgoraViolationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so breaking out of the labeled block leaves the
        // failed ID there for the single throw below. Lookups stop at the first miss, so a layout
        // lacking both tv_footer and tv_action reports only tv_footer.
        missingId: {
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.tv_footer;
            TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvFooter == null) {
                break missingId;
            }
            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }
            return new DialogAgoraViolationBinding((ConstraintLayout) rootView, messageText, tvFooter, tvAction);
        }
        // getResourceName turns the numeric ID into its full resource name, so the exception text
        // names the missing view rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
