/*
 * Takes a loaded gift wall response and refreshes the current user's profile. The same response
 * goes to both the success and failure callbacks, so it reaches a profile observer whichever way
 * the refresh ends.
 */
package app.userprofile.listeners

import androidx.lifecycle.LifecycleOwner
import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.GiftWallInfoResponse
import com.obnotro.vc.func.userprofile.UserProfileViewModel

class UserProfileGiftResponseHandler(private val owner:LifecycleOwner,private val userProfileViewModel: UserProfileViewModel): (GiftWallInfoResponse) -> Unit {
    override fun invoke(p1: GiftWallInfoResponse) {
        UserInfoMgr.getInstance().updateUserProfile(
            UserProfileGiftObserverSetup(this.owner,this.userProfileViewModel,p1),
            UserProfileGiftErrorCallback(this.owner,this.userProfileViewModel,p1)
        )
    }
}
