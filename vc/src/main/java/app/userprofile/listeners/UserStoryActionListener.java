/*
 * Unfollows the profile shown in a story fragment. A click with no profile set does nothing.
 * Otherwise it reports an unfollow tap tagged "4" with the profile id. It then hands launchRequest
 * a request that runs unfollowProfile for the fragment, together with the toast actions and
 * loading actions bound to the fragment.
 */
package app.userprofile.listeners;

import android.view.View;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserStoryFragment;

import app.statistics.StatisticsReporter;
import app.im.message.CommonUtils;
import app.im.message.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserStoryActionListener implements View.OnClickListener {
    public final UserStoryFragment owner;

    public UserStoryActionListener(UserStoryFragment userStoryFragment0) {
        this.owner = userStoryFragment0;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view0) {
        UserStoryActionListener.initialValue(this.owner, view0);
    }

    private static final void initialValue(UserStoryFragment userStoryFragment0, View view0) {
        Intrinsics.checkNotNullParameter(userStoryFragment0, "this$0");
        UserProfile userProfile0 = userStoryFragment0.userProfile;
        if(userProfile0 == null) {
            return;
        }
        // Reported before the request starts, so the tap is counted whether or not the unfollow
        // succeeds.
        StatisticsReporter.INSTANCE.reportTapUnfollow("4", String.valueOf(userProfile0.getId()));
        // Loading, info toast, error toast and hide-loading callbacks are passed in together. The
        // error toast is left to ShowErrorToast.
        CommonUtilsKt.launchRequest(userStoryFragment0, cont -> RefreshProfileCoroutineKt.unfollowProfile(userStoryFragment0, cont), ShowInfoToast.INSTANCE, ShowErrorToast.INSTANCE, new ShowLoadingAction(userStoryFragment0), new HideLoadingAction(userStoryFragment0), false);
    }
}
