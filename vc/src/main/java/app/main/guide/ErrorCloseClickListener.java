/*
 * Close button handler for the guide error dialog: it runs the dialog's cancel callback if one is
 * set, then dismisses the dialog.
 */
package app.main.guide;

import android.view.View;

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideErrorDlg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorCloseClickListener implements View.OnClickListener {
    public final FemaleNewUserGuideErrorDlg dlg;

    @Override
    public final void onClick(View view) {
        Function0<Unit> onCloseClick = dlg.getOnCancel();
        if (onCloseClick != null) {
            onCloseClick.invoke();
        }
        // Dismissal runs even when no cancel callback is set, and only after the callback has
        // returned.
        dlg.dismiss();
    }

    public ErrorCloseClickListener(FemaleNewUserGuideErrorDlg femaleNewUserGuideErrorDlg) {
        this.dlg = femaleNewUserGuideErrorDlg;
    }
}
