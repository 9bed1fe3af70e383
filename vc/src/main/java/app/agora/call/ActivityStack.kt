/*
 * Holds one lazily created shared instance; finishAll finishes every activity in its list, then
 * empties the list.
 */
package app.agora.call

import android.app.Activity

class ActivityStack {

    companion object {

        private val instance = lazy { ActivityStack() }

        @JvmStatic fun getShared(): ActivityStack {
            return instance.value
        }
    }

    private val activities = ArrayList<Activity>()

    fun finishAll() {
        activities.forEach { it.finish() }
        activities.clear()
    }
}
