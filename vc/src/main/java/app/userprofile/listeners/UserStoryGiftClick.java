/*
 * Starts a video call to the story's owner on click. It sets the call manager's match count to 7
 * and reports the tap with the owner's id. It then asks the manager to prepare the video screen
 * with a source label chosen from the host activity, the fragment's virtual-user and online state,
 * and a StartChatCallAction bound to the fragment.
 */
package app.userprofile.listeners;

import android.view.View;

import com.obnotro.common.base.BaseActivity;
import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.recommend.RecommendUserStoryActivity;
import com.obnotro.vc.func.userprofile.UserStoryFragment;

import app.agora.call.UserAgoraManager;
import app.statistics.StatisticsReporter;
import kotlin.jvm.internal.Intrinsics;

public final class UserStoryGiftClick implements View.OnClickListener {
    public final UserStoryFragment fragment;

    public UserStoryGiftClick(UserStoryFragment userStoryFragment) {
        this.fragment = userStoryFragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultFrom = UserStoryFragment.DEFAULT_FROM;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A click before the fragment has a profile does nothing.
        if (fragment.userProfile != null) {
            UserAgoraManager.Companion companion = UserAgoraManager.Companion;
            // The same value 7 is stored as match count and sent as the report's second argument.
            companion.getInstance().matchCount = 7;
            StatisticsReporter statisticsReporter = StatisticsReporter.INSTANCE;
            UserProfile userProfile = fragment.userProfile;
            if (userProfile != null) {
                statisticsReporter.reportTapCall(1, 7, String.valueOf(userProfile.getId()));
                UserAgoraManager instance = companion.getInstance();
                BaseActivity baseActivity = (BaseActivity) fragment.requireActivity();
                UserProfile userProfile2 = fragment.userProfile;
                if (userProfile2 != null) {
                    // The source label is "recommendStory" when the host is
                    // RecommendUserStoryActivity and "userStory" otherwise.
                    instance.prepareStartVideoActivity(baseActivity, userProfile2.getId(), fragment.requireActivity() instanceof RecommendUserStoryActivity ? "recommendStory" : "userStory", fragment.isVirtualUser(), fragment.getOnlineStatus(), new StartChatCallAction(fragment));
                } else {
                    // These throws are reached only if userProfile becomes null between the checks
                    // above.
                    Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userProfile");
                throw null;
            }
        }
    }
}
