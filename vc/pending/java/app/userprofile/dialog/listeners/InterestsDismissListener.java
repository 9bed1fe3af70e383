/*
 * Click handler that only dismisses the InterestsDialog it was built with; unlike the confirm
 * handler it calls no callback and passes no selection on.
 */
package app.userprofile.dialog.listeners;

import android.view.View;

import com.obnotro.vc.func.userprofile.dialog.InterestsDialog;

public final class InterestsDismissListener implements View.OnClickListener {
    public final InterestsDialog dialog;

    public InterestsDismissListener(InterestsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
