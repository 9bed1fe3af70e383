/*
 * Dismisses the screenshot tips dialog held since construction each time the view it is set on is
 * clicked; no callback runs before or after.
 */
package app.dialog.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.obnotro.vc.func.windowsecure.ScreenShotTipsDlg;

public final class ScreenShotTipsClickListener implements View.OnClickListener {
    public final ScreenShotTipsDlg dialog;

    public ScreenShotTipsClickListener(ScreenShotTipsDlg dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
