/*
 * Mirrors a loading flag from LiveData onto the profile screen: true shows the activity's loading
 * indicator and false dismisses it. The value is checked as non-null first, so a null value throws
 * instead of falling into either branch.
 */
package app.userprofile.listeners;

import androidx.lifecycle.Observer;

import com.obnotro.vc.func.userprofile.UserProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileLoadingObserver implements Observer {
    public final UserProfileActivity owner;

    public UserProfileLoadingObserver(UserProfileActivity userProfileActivity0) {
        this.owner = userProfileActivity0;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object object0) {
        UserProfileLoadingObserver.initialValue(this.owner, ((Boolean)object0));
    }

    private static final void initialValue(UserProfileActivity userProfileActivity0, Boolean boolean0) {
        Intrinsics.checkNotNullParameter(userProfileActivity0, "this$0");
        Intrinsics.checkNotNullExpressionValue(boolean0, "it");
        if(boolean0.booleanValue()) {
            userProfileActivity0.showLoading();
            return;
        }
        userProfileActivity0.dismissLoading();
    }
}
