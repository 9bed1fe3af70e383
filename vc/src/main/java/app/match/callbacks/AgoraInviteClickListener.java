/*
 * Handles a tap that leads from the call-state overlay to the invite screen. It hides the current
 * call state first. It opens the invite activity only when the network is up and a current
 * activity exists. In either failure case it releases the call manager, resets match state and
 * retry count to zero and shows a toast.
 */
package app.match.callbacks;

import android.app.Activity;
import android.view.View;

import com.video.andr.R;
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;
import com.obnotro.vc.func.match.MatchManager;
import com.obnotro.vc.util.WindowLifecycle;

import app.agora.call.UserAgoraManager;
import app.agora.call.state.CallStateManager;
import app.image.ConnectivityHelper;
import app.image.ToastUtils;

public final class AgoraInviteClickListener implements View.OnClickListener {
    public static final AgoraInviteClickListener INSTANCE = new AgoraInviteClickListener();

    @Override
    public final void onClick(View view) {
        // Hiding comes first, so the overlay is gone on every path, including both failure paths.
        CallStateManager.current.hide();
        if (ConnectivityHelper.INSTANCE.isNetworkAvailable()) {
            // A null activity is handled the same way as no network, because the invite screen
            // needs an activity to start from.
            Activity activity = WindowLifecycle.INSTANCE.getCurrentActivity();
            if (activity != null) {
                AgoraInviteActivity.Companion.start(activity);
            } else {
                // This release and both resets mirror the offline branch below, so a change to the
                // teardown must be made in both places.
                UserAgoraManager.Companion.getInstance().release();
                MatchManager manager = MatchManager.getInstance();
                manager.setMatchState(0);
                manager.setRetryCount(0);
                ToastUtils.INSTANCE.showToastRes(R.string.rj);
            }
        } else {
            UserAgoraManager.Companion.getInstance().release();
            MatchManager manager = MatchManager.getInstance();
            manager.setMatchState(0);
            manager.setRetryCount(0);
            ToastUtils.INSTANCE.showToastRes(R.string.rj);
        }
    }
}
