package app.chat;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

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
        AppCompatDialog translateGuideDialog = this.dialog;
        Intrinsics.checkNotNullParameter(translateGuideDialog, "this$0");
        translateGuideDialog.dismiss();
    }
}
