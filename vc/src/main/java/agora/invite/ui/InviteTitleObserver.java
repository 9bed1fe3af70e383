/*
 * Observes an Integer and writes the call tip on the invite screen. R.string.zq is formatted with
 * the remote user's nickname first and the observed value second.
 */
package agora.invite.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityAgoraInviteBinding;
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;

import kotlin.jvm.internal.Intrinsics;

import app.image.ViewUtils;
import app.agora.call.UserAgoraManager;

public final class InviteTitleObserver implements Observer {
  public final AgoraInviteActivity activity;
  
  public InviteTitleObserver(AgoraInviteActivity paramAgoraInviteActivity) {
    this.activity = paramAgoraInviteActivity;
  }
  
  @Override
  public final void onChanged(Object paramObject) {
    Integer integer = (Integer)paramObject;
    int i = AgoraInviteActivity.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    ActivityAgoraInviteBinding activityAgoraInviteBinding = activity.binding;
    if (activityAgoraInviteBinding != null) {
      TextView textView = activityAgoraInviteBinding.tvCallTip;
      Object[] args = new Object[2];
      // The nickname is read from the UserAgoraManager singleton on every change, so a changed
      // nickname appears with the next value.
      args[0] = UserAgoraManager.Companion.getInstance().remoteNickname;
      // A null value fails this Kotlin check with an exception before the text is set.
      Intrinsics.checkNotNullExpressionValue(integer, "it");
      args[1] = integer;
      textView.setText(ViewUtils.getFormattedString(R.string.zq, args));
      return;
    } 
    // A missing binding throws rather than skipping the update.
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
