/*
 * Callback that, once a target profile has loaded, passes it with the stored virtual call response
 * to the manager's onVirtualCallReceived.
 */
package app.agora.call

import com.obnotro.vc.bean.UserProfile
import com.obnotro.vc.bean.VirtualCallResponse

class SaveProfileAction(
    private val response: VirtualCallResponse,
) : (UserProfile) -> Unit {
    override fun invoke(profile: UserProfile) {
        UserAgoraManager.getInstance().onVirtualCallReceived(response, profile)
    }
}
