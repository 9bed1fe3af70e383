/*
 * Starts playback of a fixed Uri in the video view of an AgoraVideoChatActivity when run. Both
 * values are captured at construction. run() goes from the activity's binding to its
 * VideoPlayerView and then to that view's player. The player is touched only when the view's state
 * field is 0.
 */
package app.agora.ui.listeners;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.obnotro.common.widget.VideoPlayerView;
import com.obnotro.vc.databinding.ActivityAgoraVideoChatBinding;
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;

import e.z.c.k_2;

import i.e.a.b.b2;
import i.e.a.b.n2;

public final class PlayUriRunnable implements Runnable {
  public final AgoraVideoChatActivity activity;
  
  public final Uri uri;
  
  public PlayUriRunnable(AgoraVideoChatActivity paramAgoraVideoChatActivity, Uri paramUri) {
    this.activity = paramAgoraVideoChatActivity;
    this.uri = paramUri;
  }
  
  @Override
  public final void run() {
    AgoraVideoChatActivity agoraVideoChatActivity = this.activity;
    Uri uri = this.uri;
    MutableLiveData<Integer> liveData = AgoraVideoChatActivity.stateLiveData;
    k_2.e(agoraVideoChatActivity, "this$0");
    k_2.e(uri, "$uri");
    ActivityAgoraVideoChatBinding activityAgoraVideoChatBinding = agoraVideoChatActivity.binding;
    if (activityAgoraVideoChatBinding != null) {
      VideoPlayerView videoPlayerView = activityAgoraVideoChatBinding.videoView;
      k_2.d(videoPlayerView, "binding.videoView");
      int j = VideoPlayerView.STATE_IDLE;
      k_2.e(uri, "uri");
      // Any other state skips every player call, so a view whose state field is not 0 is left as
      // it is.
      if (videoPlayerView.state == 0) {
        // The player field is read again before each of the five calls, and a call is skipped
        // whenever it reads null at that moment.
        n2 n21 = videoPlayerView.player;
        if (n21 != null)
          n21.C(videoPlayerView); 
        n21 = videoPlayerView.player;
        if (n21 != null)
          n21.M(0); 
        n21 = videoPlayerView.player;
        if (n21 != null)
          n21.A(true); 
        n21 = videoPlayerView.player;
        if (n21 != null)
          n21.n(b2.b(uri)); 
        n21 = videoPlayerView.player;
        if (n21 != null)
          n21.f(); 
      } 
      return;
    } 
    // With no binding the method never returns normally, since the throw below raises
    // NullPointerException even if this call returns.
    k_2.m("binding");
    throw null;
  }
}
