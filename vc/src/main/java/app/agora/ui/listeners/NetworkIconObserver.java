/*
 * Sets the status icon on the video chat screen whenever the observed value changes. The icon
 * depends only on FaceMaskManager's current flags, not on the Integer passed in. FLAG_MASK is
 * tested before FLAG_MOSAIC, and a third drawable is used when neither is set.
 */
package app.agora.ui.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.video.andr.R;
import com.obnotro.vc.databinding.ActivityAgoraVideoChatBinding;
import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.face.FaceMaskManager;

public final class NetworkIconObserver implements Observer {
  public final AgoraVideoChatActivity activity;
  
  public NetworkIconObserver(AgoraVideoChatActivity paramAgoraVideoChatActivity) {
    this.activity = paramAgoraVideoChatActivity;
  }
  
  @Override
  public final void onChanged(Object paramObject) {
    Integer integer = (Integer)paramObject;
    MutableLiveData<Integer> liveData = AgoraVideoChatActivity.stateLiveData;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    FaceMaskManager faceMaskManager = FaceMaskManager.INSTANCE;
    // Mask takes precedence: with both FLAG_MASK and FLAG_MOSAIC set, only this branch runs and
    // the icon is R.drawable.ub.
    if (faceMaskManager.hasFlags(FaceMaskManager.FLAG_MASK)) {
      ActivityAgoraVideoChatBinding activityAgoraVideoChatBinding1 = activity.binding;
      if (activityAgoraVideoChatBinding1 != null) {
        activityAgoraVideoChatBinding1.statusIcon.setImageResource(R.drawable.ub);
        return;
      } 
      // Each branch throws if the binding has not been assigned yet, instead of leaving the icon
      // unchanged.
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } 
    if (faceMaskManager.hasFlags(FaceMaskManager.FLAG_MOSAIC)) {
      ActivityAgoraVideoChatBinding activityAgoraVideoChatBinding1 = activity.binding;
      if (activityAgoraVideoChatBinding1 != null) {
        activityAgoraVideoChatBinding1.statusIcon.setImageResource(R.drawable.ve);
        return;
      } 
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } 
    // With neither flag set, control falls through to the default drawable R.drawable.u7.
    ActivityAgoraVideoChatBinding activityAgoraVideoChatBinding = activity.binding;
    if (activityAgoraVideoChatBinding != null) {
      activityAgoraVideoChatBinding.statusIcon.setImageResource(R.drawable.u7);
      return;
    } 
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
