/*
 * Handles the result of a camera permission request. Whatever Boolean comes back, it records the
 * camera permission in PermissionUtils.requestedPermissions and then has the invite activity
 * dismiss its permission dialog.
 */
package agora.invite.ui;

import androidx.activity.result.ActivityResultCallback;

import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;

import kotlin.jvm.internal.Intrinsics;

import app.image.PermissionUtils;

import app.im.message.CommonUtils;

import java.util.List;

public final class CameraPermissionCallback implements ActivityResultCallback<Boolean> {
  public final AgoraInviteActivity activity;
  
  public CameraPermissionCallback(AgoraInviteActivity paramAgoraInviteActivity) {
    this.activity = paramAgoraInviteActivity;
  }
  
  @Override
  public final void onActivityResult(Boolean paramObject) {
    Boolean bool = (Boolean)paramObject;
    int i = AgoraInviteActivity.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
    List list = CommonUtils.listOf("android.permission.CAMERA");
    // requestedPermissions is static, so the record outlives this callback and the activity, and
    // it is added before the dialog closes.
    PermissionUtils.requestedPermissions.addAll(list);
    activity.dismissPermissionDialog();
  }
}
