/*
 * Opens the system details settings page for this app's own package and waits for a result under
 * the stored request code.
 */
package app.image;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class AppSettingsOpener {

    public final FragmentActivity activity;
    public final int requestCode;

    public AppSettingsOpener(FragmentActivity fragmentActivity, int requestCode) {
        this.activity = fragmentActivity;
        this.requestCode = requestCode;
    }

    public final void openAppSettings(Object permissionDialog, List list) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI selects this app's own page, and the result comes back through the
        // activity's onActivityResult with requestCode.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
