/*
 * Close button handler for the guide result dialog that only dismisses it; any dismiss listener
 * set on the dialog, such as GuideDismissListener, then runs.
 */
package app.main.guide;

import android.view.View;

import com.obnotro.vc.func.main.guide.FemaleNewUserGuideResultDlg;

public final class ResultCloseClickListener implements View.OnClickListener {
    public final FemaleNewUserGuideResultDlg dlg;

    @Override
    public final void onClick(View view) {
        dlg.dismiss();
    }

    public ResultCloseClickListener(FemaleNewUserGuideResultDlg femaleNewUserGuideResultDlg) {
        this.dlg = femaleNewUserGuideResultDlg;
    }
}
