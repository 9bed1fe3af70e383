/*
 * Closes an AgencyActionDialog when the bound view is clicked, acting only on the dialog given at
 * construction.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.func.chat.AgencyActionDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that only closes an AgencyActionDialog, with no callback.
 */
public final class AgencyDialogDismissListener implements View.OnClickListener {
    public final AgencyActionDialog dialog;

    public AgencyDialogDismissListener(AgencyActionDialog agencyActionDialog) {
        this.dialog = agencyActionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultCode = AgencyActionDialog.DEFAULT_CODE;
        // A null dialog throws here before dismiss is reached, so the listener must be built with
        // a live dialog.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
