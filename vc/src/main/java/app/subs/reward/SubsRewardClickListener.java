package app.subs.reward;

import android.view.View;

import com.obnotro.subs.dialog.SubsRewardDialog;

/**
 * Closes the subscription reward dialog when clicked.
 */
public final class SubsRewardClickListener implements View.OnClickListener {
    public final SubsRewardDialog dialog;

    public SubsRewardClickListener(SubsRewardDialog subsRewardDialog) {
        this.dialog = subsRewardDialog;
    }

    @Override
    public final void onClick(View view) {
        // Any click on the bound view closes the dialog.
        this.dialog.dismiss();
    }
}
