/*
 * Confirms the agency action dialog: on a tap it closes the dialog and then runs the dialog's
 * optional confirm callback.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.func.chat.AgencyActionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AgencyActionClickListener implements View.OnClickListener {
    public final AgencyActionDialog dialog;

    public AgencyActionClickListener(AgencyActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int defaultCode = AgencyActionDialog.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The dismiss comes first, so the callback runs with the dialog already closing. If no
        // callback is set, the tap only closes the dialog.
        dialog.dismiss();
        Function0<Unit> confirmCallback = dialog.getConfirmCallback();
        if (confirmCallback != null) {
            confirmCallback.invoke();
        }
    }
}
