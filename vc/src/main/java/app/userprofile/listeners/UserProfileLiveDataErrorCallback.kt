/*
 * Failure callback of a profile refresh that ignores its code and message. It observes the current
 * user's profile with a UserProfileInfoObserver for as long as the owner's lifecycle allows, then
 * sets followStateLiveData to false.
 */
package app.userprofile.listeners

import androidx.lifecycle.LifecycleOwner
import app.im.message.CommonUtils
import app.user.info.UserInfoMgr
import com.obnotro.vc.func.userprofile.UserProfileViewModel

class UserProfileLiveDataErrorCallback(private val owner:LifecycleOwner,private val userProfileViewModel: UserProfileViewModel): (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        UserInfoMgr.getInstance().userProfile.observe(this.owner,
            UserProfileInfoObserver(this.userProfileViewModel)
        )
        CommonUtils.updateValue(this.userProfileViewModel.followStateLiveData, false)
    }
}
