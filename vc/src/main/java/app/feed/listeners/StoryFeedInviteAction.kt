/*
 * Starts an outgoing video call to the given profile using its id, nickname, avatar and
 * verification state, tagged with fixed invite and chat call source strings.
 */
package app.feed.listeners

import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.func.feed.StoryFeedFragment
import app.agora.call.UserAgoraManager

/**
 * Handles invite action
 */
class StoryFeedInviteAction(
    private val fragment: StoryFeedFragment,
    private val profile: UserProfile,
    private val targetProfile: UserProfile?
) : () -> Unit {
    override fun invoke() {
        // Online status comes from targetProfile when it is present, otherwise from profile. A
        // null verifyState is sent as 0.
        UserAgoraManager.getInstance().startVideoCall(
            fragment.requireContext(),
            profile.id.toString(),
            "invite",
            "chat_call",
            profile.nickname,
            profile.avatar,
            profile.verifyState ?: 0,
            hasTargetProfile = targetProfile != null,
            onlineStatus = (targetProfile ?: profile).onlineStatus
        )
    }
}
