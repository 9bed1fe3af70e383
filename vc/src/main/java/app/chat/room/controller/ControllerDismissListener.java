/*
 * When the dialog it is attached to is dismissed, sets the RewardPopupManager's dailyCheckDialog
 * to null so that the manager keeps no reference to a closed dialog.
 */
package app.chat.room.controller;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerDismissListener implements DialogInterface.OnDismissListener {
    public final RewardPopupManager owner;

    public ControllerDismissListener(RewardPopupManager rewardPopupManager) {
        this.owner = rewardPopupManager;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.dailyCheckDialog = null;
    }
}
