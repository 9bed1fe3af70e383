package app.chat;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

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
        AppCompatDialog agencyActionDialog = this.dialog;
        int defaultCode = AgencyActionDialog.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(agencyActionDialog, "this$0");
        agencyActionDialog.dismiss();
    }
}
