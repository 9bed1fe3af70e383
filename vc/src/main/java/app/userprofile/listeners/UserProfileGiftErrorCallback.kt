/*
 * Failure callback of a profile refresh that carries a gift wall response. It ignores the code and
 * message and observes the current user's profile with a UserProfileGiftWallUpdate built from that
 * response. It then sets followStateLiveData to false.
 */
package app.userprofile.listeners

import androidx.lifecycle.LifecycleOwner
import app.im.message.CommonUtils
import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.GiftWallInfoResponse
import com.obnotro.vc.func.userprofile.UserProfileViewModel

class UserProfileGiftErrorCallback(private val owner:LifecycleOwner,private val userProfileViewModel: UserProfileViewModel,private val giftWallResp: GiftWallInfoResponse): (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        UserInfoMgr.getInstance().userProfile.observe(owner,
            UserProfileGiftWallUpdate(this.userProfileViewModel,this.giftWallResp)
        )
        CommonUtils.updateValue(this.userProfileViewModel.followStateLiveData, false)
    }
}
