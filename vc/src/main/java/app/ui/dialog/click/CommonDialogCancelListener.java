/*
 * On click, runs the dialog's cancel callback if one is set, then dismisses the dialog.
 */
package app.ui.dialog.click;

import android.view.View;

import com.obnotro.common.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommonDialogCancelListener implements View.OnClickListener {

    public final CommonDialog dialog;

    public CommonDialogCancelListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onCancel = dialog.getOnCancelListener();
        if (onCancel != null) {
            onCancel.invoke();
        }
        // Dismissal happens even with no callback, and it comes after the callback, so the
        // callback runs while the dialog is still showing.
        dialog.dismiss();
    }
}
