/*
 * Binds the dialog_recommend_filter_retention layout, whose root must be a ConstraintLayout.
 * inflate builds and optionally attaches the tree, and bind finds four text views in order,
 * throwing a NullPointerException for the first missing one. The title text is required but not
 * stored. The confirm view is kept under two names, confirmText and tvConfirm.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding exposing the confirm and message text views of a ConstraintLayout dialog.
 */
public final class DialogRecommendFilterRetentionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView messageText;

    /**
     * Same TextView as confirmText, assigned from the same argument.
     */
    @NonNull
    public final TextView tvConfirm;

    /**
     * Filled from the tv_cancel lookup, the last argument, and not aliased by any other field.
     */
    @NonNull
    public final TextView tvCancel;

    /**
     * titleText is required but not stored; confirmText comes before it and messageText after, all
     * the same type.
     */
    public DialogRecommendFilterRetentionBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull TextView confirmText,
                                                 @NonNull TextView titleText,
                                                 @NonNull TextView messageText,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.tvConfirm = confirmText;
        this.tvCancel = tvCancel;
    }

    @NonNull
    public static DialogRecommendFilterRetentionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller places the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecommendFilterRetentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent,
        // since bind needs the layout root.
        View root = inflater.inflate(R.layout.dialog_recommend_filter_retention, parent, false);
        // With the flag set, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRecommendFilterRetentionBinding bind(@NonNull View rootView) {
        // The first view that is not found names the error below.
        int id;
        // Four lookups in order: confirm_text, title_text, message_text, tv_cancel. For example,
        // if title_text and tv_cancel are both absent, the error names title_text.
        missingId: {
            id = R.id.confirm_text;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // Required for bind to succeed even though the constructor drops it.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // All four arguments are TextViews, so only this ordering keeps confirm, title,
            // message and cancel in their intended slots. The root cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new DialogRecommendFilterRetentionBinding((ConstraintLayout) rootView, confirmText, titleText, messageText, tvCancel);
        }
        // The failing id is turned into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
