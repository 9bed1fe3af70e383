/*
 * Click handler that only dismisses the VerifyDialog it holds, without running onConfirm or any
 * other callback.
 */
package app.userprofile.dialog.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.dialog.VerifyDialog;

public final class VerifyDismissListener implements View.OnClickListener {
    public final VerifyDialog dialog;

    public VerifyDismissListener(VerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
