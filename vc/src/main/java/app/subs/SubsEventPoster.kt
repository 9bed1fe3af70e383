/*
 * Callable object that posts a new SubsEvent to the default EventBus each time it is invoked.
 */
package app.subs

import app.event.SubsEvent
import org.greenrobot.eventbus.EventBus

object SubsEventPoster : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(SubsEvent())
    }
}
