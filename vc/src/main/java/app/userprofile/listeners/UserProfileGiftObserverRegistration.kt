/*
 * Error callback that ignores its code and message and starts another profile refresh through
 * UserInfoMgr. Success registers a UserProfileObserver and failure registers a
 * UserProfileInfoObserver; both then set followStateLiveData to false.
 */
package app.userprofile.listeners

import androidx.lifecycle.LifecycleOwner
import app.user.info.UserInfoMgr
import com.obnotro.vc.func.userprofile.UserProfileViewModel

class UserProfileGiftObserverRegistration(private val owner:LifecycleOwner,private val userProfileViewModel: UserProfileViewModel): (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        UserInfoMgr.getInstance().updateUserProfile(
            UserProfileLiveDataObserverSetup(this.owner,this.userProfileViewModel),
            UserProfileLiveDataErrorCallback(this.owner,this.userProfileViewModel)
        )
    }
}
