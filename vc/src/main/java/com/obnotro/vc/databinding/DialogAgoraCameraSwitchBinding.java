/*
 * Ties the camera switch dialog's layout to typed fields. inflate builds the tree with no parent,
 * casts its root to FrameLayout and looks up the four text views by ID, passing them in
 * constructor order. Callers reach cancelText, confirmText, switchText and the root through
 * getRoot.
 */
package com.obnotro.vc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.video.andr.R;

/**
 * Binding for the camera switch dialog. remindText goes into the constructor but is not stored, so
 * callers only get the cancel, confirm and switch texts.
 */
public final class DialogAgoraCameraSwitchBinding implements ViewBinding {
    @NonNull
    public final TextView cancelText;

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final TextView switchText;

    public DialogAgoraCameraSwitchBinding(@NonNull FrameLayout rootLayout,
            @NonNull TextView cancelText,
            @NonNull TextView confirmText,
            @NonNull TextView remindText,
            @NonNull TextView switchText) {
        this.rootLayout = rootLayout;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.switchText = switchText;
    }

    @NonNull
    public static DialogAgoraCameraSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_agora_camera_switch, null, false);
        // Arguments must follow the constructor's order: cancel, confirm, remind, then switch. All
        // four share the TextView type, so swapping two findViewById calls would still compile but
        // store the wrong view in a field.
        return new DialogAgoraCameraSwitchBinding((FrameLayout) root, root.findViewById(R.id.cancel_text),
                root.findViewById(R.id.confirm_text), root.findViewById(R.id.remind_text), root.findViewById(R.id.switch_text));
    }
}
