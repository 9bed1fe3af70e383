/*
 * Connects the out-of-balance dialog layout to typed fields. inflate creates the tree with no
 * parent and confirms that all five child IDs exist. It then looks each one up again and hands
 * them, with the root cast to ConstraintLayout, to the constructor, which keeps the root,
 * closeImage and messageText.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.video.andr.R;

/**
 * Binding for the out-of-balance match dialog.
 */
public final class DialogMatchNoMoneyBinding implements ViewBinding {
    @NonNull
    public final ImageView closeImage;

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
     * Of six views, only the root, closeImage and messageText are kept. ivLogo, tvAction and
     * tvMessage2 are dropped.
     */
    public DialogMatchNoMoneyBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView ivLogo,
            @NonNull ImageView closeImage,
            @NonNull TextView messageText,
            @NonNull TextView tvAction,
            @NonNull TextView tvMessage2) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.messageText = messageText;
    }

    @NonNull
    public static DialogMatchNoMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_match_no_money, null, false);
        // IDs are checked in this order, and the first absent one stops inflation with a
        // NullPointerException naming it. For example, if closeImage and tvAction are both
        // missing, the message names closeImage.
        int[] ids = {R.id.ivLogo, R.id.closeImage, R.id.messageText, R.id.tvAction, R.id.tvMessage2};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // This second round of findViewById calls runs only after every ID passed the check above,
        // so each argument refers to a view that was just found.
        return new DialogMatchNoMoneyBinding((ConstraintLayout) root, root.findViewById(R.id.ivLogo), root.findViewById(R.id.closeImage),
                root.findViewById(R.id.messageText), root.findViewById(R.id.tvAction), root.findViewById(R.id.tvMessage2));
    }
}
