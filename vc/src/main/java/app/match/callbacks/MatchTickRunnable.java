/*
 * Runs one progress check for matching. While the call manager is waiting and is in a room as role
 * 3 with a match bean, it ends the match with reason 1, clears the waiting flag and continues by
 * the singleton manager's mode. Mode 2 rings and notifies the call state manager, and mode 1
 * branches on the user's gender. When not waiting, it calls the timeout handler once the wait
 * counter reaches 180.
 */
package app.match.callbacks;

import android.app.Activity;

import com.obnotro.common.base.BaseApplication;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.agora.invite.AgoraInviteActivity;
import com.obnotro.vc.func.match.MatchManager;
import com.obnotro.vc.util.WindowLifecycle;

import app.agora.call.UserAgoraManager;
import app.agora.call.state.CallStateManager;
import app.ringtone.RingtonePlayer;
import app.user.info.UserInfoMgr;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks the match state.
 *
 * <p>Logic:
 * <ul>
 *   <li>If waiting for a match and the call is set up: finishes the match according to the match mode
 *   <li>If not waiting: triggers the timeout once 180 seconds have been waited
 * </ul>
 */
public final class MatchTickRunnable implements Runnable {

    /**
     * Used only when not waiting; the waiting branch uses the MatchManager singleton from
     * getInstance instead.
     */
    public final MatchManager manager;

    /**
     * Creates tick runnable for match state monitoring.
     *
     * @param manager MatchManager instance
     */
    public MatchTickRunnable(MatchManager manager) {
        this.manager = manager;
    }

    /**
     * Checks match progress and handles the timeout.
     */
    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        UserAgoraManager.Companion companion = UserAgoraManager.Companion;
        boolean z = companion.getInstance().matchWaiting;
        if (z) {
            UserAgoraManager userAgoraManager = companion.getInstance();

            // If any of the three conditions fails, this tick changes nothing and matchWaiting
            // stays set.
            if (userAgoraManager.inRoom && userAgoraManager.callRole == 3 && userAgoraManager.matchBean != null) {

                Objects.requireNonNull(MatchManager.Companion);
                MatchManager manager2 = MatchManager.getInstance();

                if (manager2.getMode() == 2) {

                    manager2.finishMatch(1);
                    // Cleared right after finishMatch so that a later tick takes the timeout
                    // branch instead of handling the same match again.
                    userAgoraManager.matchWaiting = false;

                    userAgoraManager.setCallState(2);

                    if (WindowLifecycle.INSTANCE.getCurrentActivity() != null) {
                        RingtonePlayer.Companion.getInstance().play();
                    }


                    CallStateManager callStateManager = CallStateManager.instance;
                    callStateManager.intelMatchWaitState(2);

                } else if (manager2.getMode() == 1) {

                    userAgoraManager.matchCount = 9;
                    manager2.finishMatch(1);
                    userAgoraManager.matchWaiting = false;

                    UserProfile value = UserInfoMgr.Companion.getInstance().userProfile.getValue();

                    // A missing profile is treated as not gender 0, so it starts the video match
                    // directly.
                    boolean z3 = value != null && value.getGender() == 0;

                    if (z3) {
                        userAgoraManager.setCallState(2);
                        Activity currentActivity = WindowLifecycle.INSTANCE.getCurrentActivity();

                        if (currentActivity != null) {
                            AgoraInviteActivity.Companion.start(currentActivity);
                            RingtonePlayer.Companion.getInstance().play();
                        } else {
                            // With no current activity, the invite screen is opened through the
                            // application instead.
                            userAgoraManager.showInviteScreen(BaseApplication.getApplication());
                        }

                    } else {
                        userAgoraManager.stopCallingTimeout();
                        userAgoraManager.stopAcceptTimeout();
                        userAgoraManager.setCallState(4);
                        userAgoraManager.startMatchVideo(null);
                    }
                }
            }

        } else {
            Number number = manager.getWaitSeconds().getValue();
            // A null counter counts as 0. For example, 179 does nothing, while 180 or more calls
            // onMatchTimeout, and so does each later tick while the value stays at 180 or above.
            if ((number == null ? 0 : number).intValue() >= 180) {
                manager.onMatchTimeout();
            }
        }
    }
}
