/*
 * Wraps an already inflated invite card layout and exposes its title, two message lines, and
 * cancel and confirm labels. There is no inflate method: callers inflate the layout themselves and
 * pass the root to bind(), which looks up the five children by id and hands them to the
 * constructor.
 */
package com.obnotro.vc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.video.andr.R;

/**
 * View binding for layout c3, the chat's call invite card: title, two lines of text, cancel and confirm.
 */
public final class DialogAgoreInviteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView subMessageText;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    public DialogAgoreInviteBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
            @NonNull TextView messageText, @NonNull TextView subMessageText, @NonNull TextView cancelButton,
            @NonNull TextView confirmButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.subMessageText = subMessageText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The root must be a LinearLayout or the cast throws. The children are found with findViewById
     * and passed as returned, in the constructor's argument order, with title, message and
     * sub-message before cancel and confirm.
     */
    @NonNull
    public static DialogAgoreInviteBinding bind(@NonNull View rootView) {
        return new DialogAgoreInviteBinding((LinearLayout) rootView, rootView.findViewById(R.id.invite_title),
                rootView.findViewById(R.id.invite_message), rootView.findViewById(R.id.invite_sub_message),
                rootView.findViewById(R.id.invite_cancel), rootView.findViewById(R.id.invite_confirm));
    }
}
