/*
 * Closes a TranslateGuideDialog when the bound view is clicked, keeping only the dialog reference
 * passed in.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.func.chat.TranslateGuideDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that only closes a TranslateGuideDialog.
 */
public final class TranslateGuideDismissListener implements View.OnClickListener {
    public final TranslateGuideDialog dialog;

    public TranslateGuideDismissListener(TranslateGuideDialog translateGuideDialog) {
        this.dialog = translateGuideDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A null dialog throws here before dismiss runs, so the constructor argument must not be
        // null.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
