/*
 * When run, detaches the progress listener from the invite activity's ExoPlayerView and leaves the
 * player itself in place.
 */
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
    int i = AgoraInviteActivity.DEFAULT_INDEX;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // getPlayer may return null, and in that case the run does nothing.
    ExoPlayerView exoPlayerView = activity.getPlayer();
    if (exoPlayerView != null)
      exoPlayerView.setProgressListener(null); 
  }
}
