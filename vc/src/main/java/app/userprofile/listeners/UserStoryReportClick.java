package app.userprofile.listeners;

import android.view.View;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserStoryFragment;

import app.im.message.CommonUtils;
import app.im.message.CommonUtilsKt;
import app.statistics.StatisticsReporter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Records a tap event and then runs the report request for the shown profile, with progress and
 * toast callbacks.
 */
public final class UserStoryReportClick implements View.OnClickListener {
    public final UserStoryFragment fragment;

    public UserStoryReportClick(UserStoryFragment userStoryFragment) {
        this.fragment = userStoryFragment;
    }

    @Override
    public final void onClick(View view) {
        UserStoryFragment userStoryFragment = this.fragment;
        int defaultFrom = UserStoryFragment.DEFAULT_FROM;
        Intrinsics.checkNotNullParameter(userStoryFragment, "this$0");
        UserProfile userProfile = userStoryFragment.userProfile;
        // If userProfile is null, nothing is recorded and no request is made.
        if (userProfile != null) {
            StatisticsReporter.INSTANCE.reportTapFollow("4", String.valueOf(userProfile.getId()));
            CommonUtilsKt.launchRequest(userStoryFragment, cont -> ReportProfileCoroutineKt.followProfile(userStoryFragment, cont), ShowNoticeToast.INSTANCE, ShowWarningToast.INSTANCE, new ShowProgressAction(userStoryFragment), new HideProgressAction(userStoryFragment), false);
        }
    }
}
