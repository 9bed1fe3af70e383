/*
 * Click handler for an UploadStoryDialog that runs its optional onCancelListener first and
 * dismisses the dialog afterwards. For dialogs created by LoadingDialogObserver that callback is a
 * CancelUploadAction bound to MeFragment.
 */
package app.me.observers;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final UploadStoryDialog dialog;

    public DialogDismissListener(UploadStoryDialog uploadStoryDialog) {
        this.dialog = uploadStoryDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Function0<Unit> function0 = dialog.onCancelListener;
        if (function0 != null) {
            function0.invoke();
        }
        // Runs even when onCancelListener is null.
        dialog.dismiss();
    }
}
