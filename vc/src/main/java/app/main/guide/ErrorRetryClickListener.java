/*
 * Retry button handler for the guide error dialog: it runs the dialog's confirm callback if one is
 * set, then dismisses the dialog.
 */
package app.main.guide;

import android.view.View;

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideErrorDlg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorRetryClickListener implements View.OnClickListener {
    public final FemaleNewUserGuideErrorDlg dlg;

    @Override
    public final void onClick(View view) {
        Function0<Unit> onRetryClick = dlg.getOnConfirm();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }
        // Dismissal runs even when no confirm callback is set, and only after the callback has
        // returned.
        dlg.dismiss();
    }

    public ErrorRetryClickListener(FemaleNewUserGuideErrorDlg femaleNewUserGuideErrorDlg) {
        this.dlg = femaleNewUserGuideErrorDlg;
    }
}
