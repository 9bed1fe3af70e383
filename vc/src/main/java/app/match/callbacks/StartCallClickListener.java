/*
 * Starts an outgoing call from the call-state overlay. It marks the call source as 8 and reports
 * the tap with the current call id before it checks the network. With a connection it hides the
 * overlay and starts the call from the tapped view's context. Without one it releases the call
 * manager, resets the match state and retry count and shows a toast.
 */
package app.match.callbacks;

import android.content.Context;
import android.view.View;

import com.video.andr.R;
import com.obnotro.vc.func.match.MatchManager;

import app.agora.call.UserAgoraManager;
import app.agora.call.state.CallStateManager;
import app.image.ConnectivityHelper;
import app.image.ToastUtils;
import app.statistics.StatisticsReporter;

public final class StartCallClickListener implements View.OnClickListener {
    public static final StartCallClickListener INSTANCE = new StartCallClickListener();

    @Override
    public final void onClick(View view) {
        UserAgoraManager.Companion companion = UserAgoraManager.Companion;
        companion.getInstance().callSource = 8;
        // The tap is reported before the network check, so it is logged even when the call cannot
        // start.
        StatisticsReporter.INSTANCE.reportTapCall(1, 8, String.valueOf(companion.getInstance().callId));
        if (ConnectivityHelper.INSTANCE.isNetworkAvailable()) {
            CallStateManager.current.hide();
            UserAgoraManager agoraManager = companion.getInstance();
            // Taking the context from the view means no current-activity lookup is needed.
            Context context = view.getContext();
            agoraManager.startCall(context);
        } else {
            // The overlay is not hidden on this offline path.
            companion.getInstance().release();
            MatchManager manager = MatchManager.getInstance();
            manager.setMatchState(0);
            manager.setRetryCount(0);
            ToastUtils.INSTANCE.showToastRes(R.string.rj);
        }
    }
}
