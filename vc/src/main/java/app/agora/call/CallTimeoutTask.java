/*
 * Decides how to wind down a pending call on the shared UserAgoraManager, branching first on its
 * callRole and then on its callState, and reading and writing the session's fields directly. Role
 * 0 only resets state, and only when a match bean exists and a call record was saved. Roles other
 * than 0 and 3 act only in state 2, while role 3 acts in state 4 or state 2. Each acting branch
 * sends a signalling message, may save a CallRecord and notify listeners, and ends in
 * resetCallState after the remote user, channel and token fields have been read.
 */
package app.agora.call;

import android.os.SystemClock;

import agora.invite.listener.CallStateListener;
import app.ringtone.RingtonePlayer;
import app.agora.call.state.CallStateManager;
import agora.invite.ui.ActivityTracker;
import app.user.info.UserInfoMgr;
import app.image.ServerTimeSync;
import com.obnotro.common.XLog;
import com.obnotro.vc.bean.AgoraRequest;
import com.obnotro.vc.bean.CallRecord;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.match.MatchManager;

import java.util.Iterator;

public final class CallTimeoutTask implements Runnable {
    /**
     * Session that holds all the state this task reads and mutates; the task keeps none of its
     * own.
     */
    public final UserAgoraManager session;

    @Override
    public final void run() {
        UserAgoraManager userAgoraManager = this.session;
        XLog.INSTANCE.log("Agora", "呼叫超时(语音/视频）");
        int callRole = userAgoraManager.callRole;
        // For role 0, nothing happens unless matchBean is non-null and callRecordSaved is true.
        if (callRole == 0) {
            if (userAgoraManager.matchBean == null || !userAgoraManager.callRecordSaved) {
                return;
            }
            userAgoraManager.resetCallState();
            return;
        }
        // Any role other than 0 and 3 acts only in callState 2; every other state returns without
        // changes.
        if (callRole != 3) {
            if (userAgoraManager.callState == 2) {
                // The trailing flag is false here, but true in the role-3 cancel at state 4.
                CallSignalMessagesKt.sendCancelCallTimeout(userAgoraManager.remoteUserId, userAgoraManager.remoteNickname, userAgoraManager.channelName, userAgoraManager.token, 1, userAgoraManager.chatFrom, false);
                if (userAgoraManager.callRole != 0) {
                    String channelName = userAgoraManager.channelName;
                    // remoteUserId must be a decimal string, because Long.parseLong throws
                    // NumberFormatException otherwise, and that exception would skip the listener
                    // calls and resetCallState below.
                    long parseLong = Long.parseLong(userAgoraManager.remoteUserId);
                    String remoteAvatar = userAgoraManager.remoteAvatar;
                    String remoteNickname = userAgoraManager.remoteNickname;
                    int verifyState = userAgoraManager.verifyState;
                    // The end time comes from the synced server clock when ServerTimeSync.synced
                    // is set: elapsedRealtime 5000 plus offset 1700000000000 gives 1700000005000.
                    // Otherwise it is the device wall clock.
                    userAgoraManager.saveCallRecord(new CallRecord(channelName, parseLong, remoteAvatar, remoteNickname, verifyState, ServerTimeSync.synced ? SystemClock.elapsedRealtime() + ServerTimeSync.offset : System.currentTimeMillis(), userAgoraManager.callStartTime, 3, false));
                }
                // Listeners are notified through onCallStarted before the state reset.
                Iterator<CallStateListener> it = userAgoraManager.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onCallStarted();
                }
                userAgoraManager.resetCallState();
                return;
            }
            return;
        }
        // Role 3: state 4 sends a cancel, state 2 sends a refusal, and any other state does
        // nothing.
        int callState = userAgoraManager.callState;
        if (callState != 2) {
            if (callState == 4) {
                CallSignalMessagesKt.sendCancelCallTimeout(userAgoraManager.remoteUserId, userAgoraManager.remoteNickname, userAgoraManager.channelName, userAgoraManager.token, 1, userAgoraManager.chatFrom, true);
                if (userAgoraManager.callRole != 0) {
                    String channelName = userAgoraManager.channelName;
                    long parseLong = Long.parseLong(userAgoraManager.remoteUserId);
                    String remoteAvatar = userAgoraManager.remoteAvatar;
                    String remoteNickname = userAgoraManager.remoteNickname;
                    int verifyState = userAgoraManager.verifyState;
                    userAgoraManager.saveCallRecord(new CallRecord(channelName, parseLong, remoteAvatar, remoteNickname, verifyState, ServerTimeSync.synced ? SystemClock.elapsedRealtime() + ServerTimeSync.offset : System.currentTimeMillis(), userAgoraManager.callStartTime, 3, false));
                }
                // Unlike the branch for other roles, this one also calls handleMatchNotFound
                // before notifying listeners.
                userAgoraManager.handleMatchNotFound();
                Iterator<CallStateListener> it = userAgoraManager.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onCallStarted();
                }
                userAgoraManager.resetCallState();
                return;
            }
            return;
        }
        CallSignalMessagesKt.sendRefuseCallMessage(userAgoraManager.remoteUserId, userAgoraManager.remoteNickname, userAgoraManager.channelName, userAgoraManager.token, 1, userAgoraManager.chatFrom, true);
        // The floating window is closed only if it is in state 2.
        if (CallStateManager.Companion.getInstance().getCallType() == 2) {
            CallStateManager.Companion.getInstance().hangUp();
        }
        UserProfile value = UserInfoMgr.getInstance().userProfile.getValue();
        // Only a loaded profile with gender 0 takes the retry path; a null profile goes to the
        // else branch.
        if (value != null && value.getGender() == 0) {
            userAgoraManager.stopAcceptTimeout();
            ActivityTracker.Companion.getInstance().finishAll();
            if (userAgoraManager.matchBean != null) {
                // The coroutine is launched only while a match bean is set, and it parses
                // remoteUserId again.
                new CallTimeoutCoroutine(new AgoraRequest(Long.parseLong(userAgoraManager.remoteUserId), userAgoraManager.channelName)).launch();
            }
            // retryCount tracks repeated passes. On values 1 and 2, handleMatchNotFound runs
            // unless the match dialog is showing. On 3, the counter returns to 0 and the call is
            // hung up and matchmaking reset.
            int retryCount = userAgoraManager.retryCount + 1;
            userAgoraManager.retryCount = retryCount;
            if (retryCount < 3) {
                if (!MatchManager.getInstance().isDialogShowing()) {
                    userAgoraManager.handleMatchNotFound();
                }
            } else {
                userAgoraManager.retryCount = 0;
                CallStateManager.Companion.getInstance().hangUp();
                MatchManager.getInstance().reset();
            }
        } else {
            // The else branch resets matchmaking only while no match dialog is visible.
            MatchManager matchManager = MatchManager.getInstance();
            if (!matchManager.isDialogShowing()) {
                matchManager.reset();
            }
        }
        // Both gender branches meet here, so the state is always reset before the ringtone stops.
        userAgoraManager.resetCallState();
        RingtonePlayer.Companion.getInstance().stop();
    }

    public CallTimeoutTask(UserAgoraManager session) {
        this.session = session;
    }
}
