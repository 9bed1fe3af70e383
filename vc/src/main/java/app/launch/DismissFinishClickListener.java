/*
 * Click handler for a button in the permission rationale dialog. It dismisses the dialog it was
 * built with, then finishes the launch activity, so the app leaves the launch screen without
 * opening any other screen.
 */
package app.launch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obnotro.vc.func.launch.LaunchActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the permission rationale dialog and finishes the launch activity.
 */
public final class DismissFinishClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final LaunchActivity activity;

    public DismissFinishClickListener(AlertDialog dialog, LaunchActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultState = LaunchActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is closed before the activity finishes, so it is not left attached to a
        // finishing activity.
        dialog.dismiss();
        activity.finish();
    }
}
