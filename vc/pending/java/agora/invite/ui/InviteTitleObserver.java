package agora.invite.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityAgoraInviteBinding;
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;

import e.z.c.k_2;

import app.image.ViewUtils;
import app.agora.call.UserAgoraManager;

public final class InviteTitleObserver implements Observer {
  public final AgoraInviteActivity activity;
  
  public InviteTitleObserver(AgoraInviteActivity paramAgoraInviteActivity) {
    this.activity = paramAgoraInviteActivity;
  }
  
  @Override
  public final void onChanged(Object paramObject) {
    AgoraInviteActivity agoraInviteActivity = this.activity;
    Integer integer = (Integer)paramObject;
    int i = AgoraInviteActivity.DEFAULT_INDEX;
    k_2.e(agoraInviteActivity, "this$0");
    ActivityAgoraInviteBinding activityAgoraInviteBinding = agoraInviteActivity.binding;
    if (activityAgoraInviteBinding != null) {
      TextView textView = activityAgoraInviteBinding.inviteTitleText;
      Object[] args = new Object[2];
      args[0] = UserAgoraManager.Companion.getInstance().remoteNickname;
      k_2.d(integer, "it");
      args[1] = integer;
      textView.setText(ViewUtils.getFormattedString(R.string.zq, args));
      return;
    } 
    k_2.m("binding");
    throw null;
  }
}
