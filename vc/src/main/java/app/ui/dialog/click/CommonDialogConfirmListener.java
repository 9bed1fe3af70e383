/*
 * On click, invokes the dialog's confirm callback when one is present, then dismisses the dialog.
 */
package app.ui.dialog.click;

import android.view.View;

import com.obnotro.common.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommonDialogConfirmListener implements View.OnClickListener {

    public final CommonDialog dialog;

    public CommonDialogConfirmListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onConfirm = dialog.getOnConfirmListener();
        if (onConfirm != null) {
            onConfirm.invoke();
        }
        // The callback runs before dismiss, so it executes while the dialog is still shown; if the
        // callback throws, dismiss is skipped.
        dialog.dismiss();
    }
}
