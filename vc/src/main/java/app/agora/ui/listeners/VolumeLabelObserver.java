/*
 * Shows the observed Float in the video chat screen's volume text as a whole number.
 */
package app.agora.ui.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.obnotro.vc.databinding.ActivityAgoraVideoChatBinding;
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeLabelObserver implements Observer {
  public final AgoraVideoChatActivity activity;
  
  public VolumeLabelObserver(AgoraVideoChatActivity paramAgoraVideoChatActivity) {
    this.activity = paramAgoraVideoChatActivity;
  }
  
  @Override
  public final void onChanged(Object paramObject) {
    Float float_ = (Float)paramObject;
    MutableLiveData<Integer> liveData = AgoraVideoChatActivity.stateLiveData;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    ActivityAgoraVideoChatBinding activityAgoraVideoChatBinding = activity.binding;
    if (activityAgoraVideoChatBinding != null) {
      // The int cast drops the fraction toward zero, so 7.9 shows as 7 and -0.5 as 0. A null value
      // throws on unboxing.
      activityAgoraVideoChatBinding.volumeText.setText(String.valueOf((int)float_.floatValue()));
      return;
    } 
    // A missing binding throws rather than skipping the update.
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
