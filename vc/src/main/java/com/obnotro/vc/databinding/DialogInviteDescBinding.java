/*
 * Binds the invite description dialog: a close image, two total texts, a rate detail text and a
 * confirm label under a LinearLayout root. Both inflate forms call bind(), which fetches the five
 * children in order and throws on the first one missing. The root field is private, so getRoot()
 * is the only way to reach it.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the invite description dialog (dialog_invite_desc).
 */
public final class DialogInviteDescBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView totalRateText;

    @NonNull
    public final TextView totalDescText;

    @NonNull
    public final TextView rateDetailText;

    @NonNull
    public final TextView confirmButton;

    /**
     * Stores the references without checks; bind() supplies them only after all five were found.
     */
    public DialogInviteDescBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull TextView totalRateText,
            @NonNull TextView totalDescText,
            @NonNull TextView rateDetailText,
            @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.totalRateText = totalRateText;
        this.totalDescText = totalDescText;
        this.rateDetailText = rateDetailText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInviteDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInviteDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the layout's root; if attaching was
        // asked for, it happens in the next step.
        View root = inflater.inflate(R.layout.dialog_invite_desc, parent, false);
        // parent must not be null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on a root the caller inflated elsewhere, as long as it is a LinearLayout with all
     * five ids among its children.
     */
    @NonNull
    public static DialogInviteDescBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the missing view. For example, with close_button and
        // total_rate_text found but total_desc_text missing, the exception names total_desc_text,
        // and the last two ids are never searched.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.total_rate_text;
            TextView totalRateText = ViewBindings.findChildViewById(rootView, id);
            if (totalRateText == null) {
                break missingId;
            }
            id = R.id.total_desc_text;
            TextView totalDescText = ViewBindings.findChildViewById(rootView, id);
            if (totalDescText == null) {
                break missingId;
            }
            id = R.id.rate_detail_text;
            TextView rateDetailText = ViewBindings.findChildViewById(rootView, id);
            if (rateDetailText == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            return new DialogInviteDescBinding((LinearLayout) rootView, closeButton, totalRateText, totalDescText, rateDetailText, confirmButton);
        }
        // Only reached through a break; the message ends with the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
