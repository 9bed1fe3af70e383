/*
 * Starts a video call from the profile screen. A click does nothing until the activity holds a
 * profile. Then it sets the call source to 6 on the UserAgoraManager singleton and reports a
 * tap-call statistic for the profile's id. It then asks the manager to prepare the video activity
 * with the profile id, the virtual-user flag, the online status and an invite action bound to the
 * activity.
 */
package app.userprofile.listeners;

import android.view.View;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserProfileActivity;

import app.agora.call.UserAgoraManager;

import app.statistics.StatisticsReporter;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileMessageListener implements View.OnClickListener {
    public final UserProfileActivity owner;

    public UserProfileMessageListener(UserProfileActivity userProfileActivity0) {
        this.owner = userProfileActivity0;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        UserProfileMessageListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(UserProfileActivity userProfileActivity0, View view0) {
        Intrinsics.checkNotNullParameter(userProfileActivity0, "this$0");
        if(userProfileActivity0.userProfile == null) {
            return;
        }
        // The call source is set before prepareStartVideoActivity runs, so the manager already
        // holds 6 while it prepares the call.
        UserAgoraManager.Companion.getInstance().callSource = 6;
        StatisticsReporter statisticsReporter0 = StatisticsReporter.INSTANCE;
        UserProfile userProfile0 = userProfileActivity0.userProfile;
        if(userProfile0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userProfile");
            userProfile0 = null;
        }
        // The id is reported as its decimal string; for example, id 42 becomes "42".
        statisticsReporter0.reportTapCall(1, 6, String.valueOf(userProfile0.getId()));
        UserAgoraManager userAgoraManager0 = UserAgoraManager.Companion.getInstance();
        UserProfile userProfile1 = userProfileActivity0.userProfile;
        if(userProfile1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userProfile");
        }
        else {
            userAgoraManager0.prepareStartVideoActivity(userProfileActivity0, userProfile1.getId(), "userProfile", userProfileActivity0.isVirtualUser, userProfileActivity0.onlineStatus, new UserProfileInviteAction(userProfileActivity0));
            return;
        }
        throw null;
    }
}
