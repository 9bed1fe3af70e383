/*
 * Closes an AudioPermissionDialog when the bound view is clicked, using only the dialog passed to
 * the constructor.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.func.chat.AudioPermissionDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that only closes an AudioPermissionDialog.
 */
public final class AudioPermissionDismissListener implements View.OnClickListener {
    public final AudioPermissionDialog dialog;

    public AudioPermissionDismissListener(AudioPermissionDialog audioPermissionDialog) {
        this.dialog = audioPermissionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultCode = AudioPermissionDialog.DEFAULT_CODE;
        // The check throws on a null dialog, so a listener built with null fails at its first
        // click instead of doing nothing.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
