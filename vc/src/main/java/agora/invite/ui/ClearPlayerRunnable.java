package agora.invite.ui;

import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;
import com.obnotro.vc.player.ExoPlayerView;

import kotlin.jvm.internal.Intrinsics;

public final class ClearPlayerRunnable implements Runnable {
  public final AgoraInviteActivity activity;
  
  public ClearPlayerRunnable(AgoraInviteActivity paramAgoraInviteActivity) {
    this.activity = paramAgoraInviteActivity;
  }
  
  @Override
  public final void run() {
    AgoraInviteActivity agoraInviteActivity = this.activity;
    int i = AgoraInviteActivity.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(agoraInviteActivity, "this$0");
    ExoPlayerView exoPlayerView = agoraInviteActivity.getPlayer();
    if (exoPlayerView != null)
      exoPlayerView.setProgressListener(null); 
  }
}
