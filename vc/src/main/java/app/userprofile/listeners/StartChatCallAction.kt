/*
 * Starts a video call through UserAgoraManager.instance to the fragment's userProfile, with fixed
 * invitation code and scene strings.
 */
package app.userprofile.listeners

import app.agora.call.UserAgoraManager
import com.obnotro.vc.func.userprofile.UserStoryFragment

internal class StartChatCallAction(private val fragment: UserStoryFragment) : () -> Unit {
    override fun invoke() {
        // A null verifyState is sent as 0, the numeric id as a string, and isVirtualUser as
        // isExpandAnswered.
        UserAgoraManager.instance.startVideoCall(
            context = fragment.requireContext(),
            targetUserId = fragment.userProfile.id.toString(),
            invitationCode = "invite",
            clickedScene = "chat_call",
            targetUserName = fragment.userProfile.nickname,
            targetUserAvatar = fragment.userProfile.avatar,
            targetVerifyState = fragment.userProfile.verifyState ?: 0,
            isExpandAnswered = fragment.isVirtualUser,
            onlineStatus = fragment.onlineStatus
        )
    }
}
