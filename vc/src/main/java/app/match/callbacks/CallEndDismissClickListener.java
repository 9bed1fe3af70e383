/*
 * Closes the end-of-call dialog it was built with on any tap and does nothing else.
 */
package app.match.callbacks;

import android.view.View;

import com.obnotro.vc.func.match.MatchCallEndDialog;

public final class CallEndDismissClickListener implements View.OnClickListener {
    public final MatchCallEndDialog dialog;

    public CallEndDismissClickListener(MatchCallEndDialog matchCallEndDialog) {
        this.dialog = matchCallEndDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.finish();
    }
}
