/*
 * Success callback of a profile refresh that observes the current user's profile with a
 * UserProfileObserver tied to the owner's lifecycle, then sets followStateLiveData to false.
 */
package app.userprofile.listeners

import androidx.lifecycle.LifecycleOwner
import app.im.message.CommonUtils
import app.user.info.UserInfoMgr
import com.obnotro.vc.func.userprofile.UserProfileViewModel

class UserProfileLiveDataObserverSetup(private val owner:LifecycleOwner,private val userProfileViewModel: UserProfileViewModel): () -> Unit {
    override fun invoke() {
        UserInfoMgr.getInstance().userProfile.observe(this.owner,
            UserProfileObserver(this.userProfileViewModel)
        )
        CommonUtils.updateValue(this.userProfileViewModel.followStateLiveData, false)
    }
}
