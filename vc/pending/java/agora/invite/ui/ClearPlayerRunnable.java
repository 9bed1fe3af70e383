package agora.invite.ui;

import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;
import com.obnotro.vc.player.ExoPlayerView;

import e.z.c.k_2;

public final class ClearPlayerRunnable implements Runnable {
  public final AgoraInviteActivity activity;
  
  public ClearPlayerRunnable(AgoraInviteActivity paramAgoraInviteActivity) {
    this.activity = paramAgoraInviteActivity;
  }
  
  @Override
  public final void run() {
    AgoraInviteActivity agoraInviteActivity = this.activity;
    int i = AgoraInviteActivity.DEFAULT_INDEX;
    k_2.e(agoraInviteActivity, "this$0");
    ExoPlayerView exoPlayerView = agoraInviteActivity.player;
    if (exoPlayerView != null)
      exoPlayerView.setProgressListener(null); 
  }
}
