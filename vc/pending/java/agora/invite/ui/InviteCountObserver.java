package agora.invite.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityAgoraInviteBinding;
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;

import e.z.c.k_2;

import app.image.ViewUtils;

public final class InviteCountObserver implements Observer {
  public final AgoraInviteActivity activity;
  
  public InviteCountObserver(AgoraInviteActivity paramAgoraInviteActivity) {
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
      TextView textView = activityAgoraInviteBinding.inviteCountText;
      Object[] args = new Object[1];
      k_2.d(integer, "it");
      args[0] = integer;
      textView.setText(ViewUtils.getFormattedString(R.string.wl, args));
      return;
    } 
    k_2.m("binding");
    throw null;
  }
}
