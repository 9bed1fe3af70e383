/*
 * Success callback of a profile refresh. It observes the current user's profile, bound to the
 * owner's lifecycle, with a UserProfileGiftWallObserver holding the given gift wall response. It
 * then sets followStateLiveData to false.
 */
package app.userprofile.listeners

import androidx.lifecycle.LifecycleOwner
import app.im.message.CommonUtils
import app.user.info.UserInfoMgr
import com.obnotro.vc.bean.GiftWallInfoResponse
import com.obnotro.vc.func.userprofile.UserProfileViewModel

class UserProfileGiftObserverSetup(private val owner:LifecycleOwner,private val userProfileViewModel: UserProfileViewModel,private val giftWallResp: GiftWallInfoResponse): ()-> Unit {
    override fun invoke() {
        UserInfoMgr.getInstance().userProfile.observe(owner,UserProfileGiftWallObserver(this.userProfileViewModel,this.giftWallResp))
        CommonUtils.updateValue(this.userProfileViewModel.followStateLiveData, false)
    }
}
