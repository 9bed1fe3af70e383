/*
 * Click handler for the rationale dialog's retry button. It closes the dialog and asks
 * PermissionUtils to request the stored permission list again for the launch activity. It passes a
 * LaunchPermissionRetryCallback, built from the same activity and list, to handle the outcome.
 */
package app.launch;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.obnotro.vc.func.launch.LaunchActivity;

import app.image.PermissionUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the permission rationale dialog and requests the listed permissions again.
 */
public final class PermissionRequestClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final LaunchActivity activity;
    public final List list;

    public PermissionRequestClickListener(AlertDialog dialog, LaunchActivity activity, List list) {
        this.dialog = dialog;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        int defaultState = LaunchActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(list, "$list");
        dialog.dismiss();
        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
        // The request code is 0. The fourth argument is true when the system would not show a
        // rationale for the first permission. list.get(0) throws on an empty list, so the list
        // must hold at least one entry.
        PermissionUtils.requestPermissions(activity, list, 0,
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, (String) list.get(0)),
                new LaunchPermissionRetryCallback(activity, list));
    }
}
