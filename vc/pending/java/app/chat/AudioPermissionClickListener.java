/*
 * Asks the system for the microphone (RECORD_AUDIO) permission when the audio permission dialog is
 * tapped, on behalf of the dialog's activity. The result goes to the shared
 * AudioPermissionResultCallback singleton, not back to this listener.
 */
package app.chat;

import android.view.View;

import com.obnotro.vc.func.chat.AudioPermissionDialog;
import app.image.PermissionUtils;
import app.im.message.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPermissionClickListener implements View.OnClickListener {
    public final AudioPermissionDialog dialog;

    public AudioPermissionClickListener(AudioPermissionDialog audioPermissionDialog) {
        this.dialog = audioPermissionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioPermissionDialog audioPermissionDialog = this.dialog;
        int defaultCode = AudioPermissionDialog.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(audioPermissionDialog, "this$0");
        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
        // The list that is requested and the list that is checked hold the same single
        // RECORD_AUDIO entry, so the grant state passed in always describes the permission being
        // asked for.
        PermissionUtils.requestPermissions(permissionUtils, audioPermissionDialog.activity,
                CommonUtils.listOf("android.permission.RECORD_AUDIO"), 0,
                permissionUtils.checkPermissions(CommonUtils.listOf("android.permission.RECORD_AUDIO")),
                AudioPermissionResultCallback.INSTANCE, 4);
    }
}
