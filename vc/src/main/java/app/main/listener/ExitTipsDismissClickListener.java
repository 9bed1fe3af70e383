/*
 * Button handler for the exit tips dialog that only dismisses it, without running the cancel
 * callback that ExitTipsClickListener runs.
 */
package app.main.listener;

import android.view.View;

import com.obnotro.vc.func.main.ExitTipsDialog;

public final class ExitTipsDismissClickListener implements View.OnClickListener {
    public final ExitTipsDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public ExitTipsDismissClickListener(ExitTipsDialog exitTipsDialog) {
        this.dialog = exitTipsDialog;
    }
}
