/*
 * Turns state changes of a VideoPlayerView into actions on an AgoraVideoChatActivity. States -1
 * and 5 both send the activity back through onBackPressed. State 2 hides the binding's loading
 * view, and every other value is ignored.
 */
package app.agora.ui.listeners;

import androidx.lifecycle.MutableLiveData;

import com.obnotro.common.widget.VideoPlayerView;
import com.obnotro.vc.databinding.ActivityAgoraVideoChatBinding;
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;

import e.z.c.k_2;

public final class PlayerEventListener implements VideoPlayerView.StateListener {
  public final AgoraVideoChatActivity activity;
  
  public PlayerEventListener(AgoraVideoChatActivity paramAgoraVideoChatActivity) {
    this.activity = paramAgoraVideoChatActivity;
  }
  
  @Override
  public final void onStateChanged(int paramInt) {
    ActivityAgoraVideoChatBinding activityAgoraVideoChatBinding;
    AgoraVideoChatActivity agoraVideoChatActivity = this.activity;
    MutableLiveData<Integer> liveData = AgoraVideoChatActivity.stateLiveData;
    // The nested tests act as a switch read inside out: the innermost return covers every value
    // other than -1, 2 and 5.
    if (paramInt != -1) {
      if (paramInt != 2) {
        if (paramInt != 5)
          return; 
        agoraVideoChatActivity.onBackPressed();
        return;
      } 
      activityAgoraVideoChatBinding = agoraVideoChatActivity.binding;
      if (activityAgoraVideoChatBinding != null) {
        activityAgoraVideoChatBinding.loadingView.hide();
        return;
      } 
      // Reaching state 2 before the binding is assigned throws instead of returning.
      k_2.m("binding");
      throw null;
    } 
    agoraVideoChatActivity.onBackPressed();
  }
}
