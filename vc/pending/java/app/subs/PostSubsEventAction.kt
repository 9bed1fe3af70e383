package app.subs

import app.core.biz.event.SubsStatusChangedEvent
import p.b.a.c

/**
 * Callback passed to UserInfoMgr.runWithCallbacks after a verified order;
 * posts a SubsStatusChangedEvent.
 */
object PostSubsEventAction : () -> Unit {
    override fun invoke() {
        // Runs after the user info refresh, so listeners see the updated subscription state.
        c.b().f(SubsStatusChangedEvent())
    }
}
