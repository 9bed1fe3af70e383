package app.match.callbacks;

import android.view.View;

import com.obnotro.vc.func.match.MatchRuleDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses MatchRuleDialog.
 *
 * <p>Closes dialog and triggers ok callback.
 */
public final class MatchRuleDialogClick implements View.OnClickListener {

    public final MatchRuleDialog dialog;

    /**
     * Creates rule dialog dismiss handler.
     *
     * @param dialog MatchRuleDialog instance
     */
    public MatchRuleDialogClick(MatchRuleDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Handles rule dialog dismiss.
     *
     * @param view Clicked view
     */
    @Override
    public final void onClick(View view) {
        int i2 = MatchRuleDialog.defaultFlags;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The dialog closes before the callback runs.
        dialog.dismiss();
        // The ok callback is called without a null check, so it must be set.
        dialog.getOnOk().invoke();
    }
}
