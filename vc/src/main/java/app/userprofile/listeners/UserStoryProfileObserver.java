/*
 * Applies a newly observed profile to a story fragment. The profile is stored on the fragment, and
 * when it has any stories, the first story's URL is copied into firstStoryUrl. The profile views
 * are then refreshed. A state of exactly -1 then finishes the host activity; a null state leaves
 * it open.
 */
package app.userprofile.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.bean.UserProfile;
import com.obnotro.vc.func.userprofile.UserStoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserStoryProfileObserver implements Observer {
    public final UserStoryFragment owner;

    public UserStoryProfileObserver(UserStoryFragment userStoryFragment0) {
        this.owner = userStoryFragment0;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object object0) {
        UserStoryProfileObserver.initialValue(this.owner, ((UserProfile)object0));
    }

    private static final void initialValue(UserStoryFragment userStoryFragment0, UserProfile userProfile0) {
        Intrinsics.checkNotNullParameter(userStoryFragment0, "this$0");
        Intrinsics.checkNotNullExpressionValue(userProfile0, "it");
        userStoryFragment0.userProfile = userProfile0;
        if(!userProfile0.getStories().isEmpty()) {
            // The empty check is needed because first throws on an empty list.
            userProfile0.setFirstStoryUrl(kotlin.collections.CollectionsKt.first(userProfile0.getStories()).getUrl());
        }
        userStoryFragment0.refreshProfileViews();
        Integer integer0 = userProfile0.getState();
        if(integer0 != null && integer0 == -1) {
            userStoryFragment0.requireActivity().finish();
        }
    }
}
