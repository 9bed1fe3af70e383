/*
 * Takes a fetched profile, keeps it on the view model and inserts it into the user database. It
 * then turns on auto reply and publishes the profile to observers through the profile LiveData.
 */
package app.chat

import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.database.UserDatabase
import com.obnotro.vc.func.chat.ChatViewModel
import app.im.message.CommonUtils

internal class ProfileSaveLambda(
    private val viewModel: ChatViewModel
) : (UserProfile) -> Unit {
    override fun invoke(profile: UserProfile) {
        viewModel.targetProfile = profile
        UserDatabase.userProfileDao().insert(profile)
        viewModel.isAutoReply = true
        CommonUtils.setValue(viewModel.userProfileLiveData, profile)
    }
}
