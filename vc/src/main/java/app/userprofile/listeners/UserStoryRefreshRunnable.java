/*
 * Captures a page index at construction and, when run, selects that item in the story fragment's
 * player adapter. Because the index is fixed when the object is built, a run that happens later
 * still selects the page it was created for.
 */
package app.userprofile.listeners;

import com.obnotro.vc.func.userprofile.UserStoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserStoryRefreshRunnable implements Runnable {
    public final int $page;
    public final UserStoryFragment owner;

    public UserStoryRefreshRunnable(UserStoryFragment userStoryFragment0, int v) {
        this.owner = userStoryFragment0;
        this.$page = v;
    }

    @Override
    public final void run() {
        UserStoryRefreshRunnable.initialValue(this.owner, this.$page);
    }

    private static final void initialValue(UserStoryFragment userStoryFragment0, int v) {
        Intrinsics.checkNotNullParameter(userStoryFragment0, "this$0");
        userStoryFragment0.getPlayerAdapter().selectItem(v);
    }
}
