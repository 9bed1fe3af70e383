/*
 * Shared, stateless popup listener. When a popup closes, it posts FaceMaskManager's current flags
 * to the manager's flags LiveData so that its observers refresh.
 */
package app.agora.ui.listeners;

import android.widget.PopupWindow;

import androidx.lifecycle.MutableLiveData;

import com.obnotro.vc.func.agora.ui.AgoraVideoChatActivity;

import app.face.FaceMaskManager;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
  public static final PopupDismissListener INSTANCE = new PopupDismissListener();
  
  @Override
  public final void onDismiss() {
    MutableLiveData<Integer> liveData = AgoraVideoChatActivity.stateLiveData;
    FaceMaskManager faceMaskManager = FaceMaskManager.INSTANCE;
    // postValue hands the value to the main thread, so observers see it after onDismiss returns,
    // not during it.
    faceMaskManager.getFlagsLiveData().postValue(faceMaskManager.getFlags());
  }
}
