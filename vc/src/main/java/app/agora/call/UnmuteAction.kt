/*
 * A success handler for an unblock: it ignores the response and posts a relation event for the
 * stored target on the default EventBus, where any subscriber can update its view.
 */
package app.agora.call

import app.agora.event.UserRelationEvent
import com.obnotro.vc.bean.EmptyResponse
import org.greenrobot.eventbus.EventBus

/** Announces that the target is no longer blocked (relation 4). */
class UnmuteAction(private val targetId: Long) : (EmptyResponse) -> Unit {
    override fun invoke(response: EmptyResponse) {
        EventBus.getDefault().post(UserRelationEvent(targetId, 4))
    }
}
