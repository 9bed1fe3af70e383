/*
 * On click, reports a follow tap with source "4" and the profile's id, then runs followProfile
 * through the shared request helper. A click while the fragment has no profile does nothing.
 */
package app.userprofile.listeners;

import android.view.View;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserStoryFragment;

import app.im.message.CommonUtils;
import app.im.message.CommonUtilsKt;
import app.statistics.StatisticsReporter;
import kotlin.jvm.internal.Intrinsics;

public final class UserStoryReportClick implements View.OnClickListener {
    public final UserStoryFragment fragment;

    public UserStoryReportClick(UserStoryFragment userStoryFragment) {
        this.fragment = userStoryFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultFrom = UserStoryFragment.DEFAULT_FROM;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        UserProfile userProfile = fragment.userProfile;
        if (userProfile != null) {
            StatisticsReporter.INSTANCE.reportTapFollow("4", String.valueOf(userProfile.getId()));
            // The helper gets notice and warning toast actions, progress show and hide actions
            // bound to the fragment, and false as its last flag.
            CommonUtilsKt.launchRequest(fragment, cont -> ReportProfileCoroutineKt.followProfile(fragment, cont), ShowNoticeToast.INSTANCE, ShowWarningToast.INSTANCE, new ShowProgressAction(fragment), new HideProgressAction(fragment), false);
        }
    }
}
