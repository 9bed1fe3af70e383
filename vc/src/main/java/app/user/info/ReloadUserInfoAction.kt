/*
 * Handles an empty response by calling the manager's runWithCallbacks with true, then launching an
 * interests request whose result goes to InterestsCallback.
 */
package app.user.info

import app.im.message.CommonUtils
import com.obnotro.vc.bean.EmptyResponse

class ReloadUserInfoAction(
    private val manager: UserInfoMgr
) : Function1<EmptyResponse, Any?> {
    override fun invoke(response: EmptyResponse): Any? {
        // Reloads user info first, then fetches interests with errors ignored.
        manager.runWithCallbacks(true)
        // The InterestsFetcher is created only when launchRequest invokes the lambda.
        CommonUtils.launchRequest(
            { InterestsFetcher(true, manager).fetch() },
            InterestsCallback(manager),
            NoOpErrorHandler.instance
        )
        return Unit
    }
}
