package app.subs

import app.event.SubsEvent
import org.greenrobot.eventbus.EventBus

/**
 * Callback passed to UserInfoMgr.runWithCallbacks after a verified order;
 * posts a SubsEvent.
 */
object PostSubsEventAction : () -> Unit {
    override fun invoke() {
        // Runs after the user info refresh, so listeners see the updated subscription state.
        EventBus.getDefault().post(SubsEvent())
    }
}
