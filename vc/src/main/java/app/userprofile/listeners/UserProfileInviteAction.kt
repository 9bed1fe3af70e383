/*
 * Starts an outgoing video call through UserAgoraManager, passing the profile's id as a string,
 * its nickname, avatar and verification state, and the activity's expand and online flags.
 */
package app.userprofile.listeners

import app.agora.call.UserAgoraManager
import com.obnotro.vc.func.userprofile.UserProfileActivity

class UserProfileInviteAction(private val activity:UserProfileActivity): () -> Unit {
    override fun invoke() {
        UserAgoraManager.getInstance().startVideoCall(
            this.activity,
            this.activity.userProfile.id.toString(),
            "invite",
            "chat_call",
            this.activity.userProfile.nickname,
            this.activity.userProfile.avatar,
            this.activity.userProfile.verifyState ?: 0,
            isExpandAnswered = this.activity.isExpandAnswered,
            onlineStatus = this.activity.onlineStatus
        )
    }
}
