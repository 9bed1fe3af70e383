/*
 * Runs a SingleCommonDialog's confirm callback on click, if one is set, and dismisses the dialog
 * only when its autoDismiss flag is true.
 */
package app.ui.dialog.click;

import android.view.View;

import com.obnotro.common.dialog.SingleCommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingleCommonDialogClickListener implements View.OnClickListener {

    public final SingleCommonDialog dialog;

    public SingleCommonDialogClickListener(SingleCommonDialog singleCommonDialog) {
        this.dialog = singleCommonDialog;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onConfirm = dialog.getOnConfirmListener();
        if (onConfirm != null) {
            onConfirm.invoke();
        }
        // autoDismiss is read after the callback, so a callback that changes the flag decides
        // whether this click closes the dialog.
        if (dialog.getAutoDismiss()) {
            dialog.dismiss();
        }
    }
}
