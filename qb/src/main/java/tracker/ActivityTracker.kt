/*
 * Tracks the front activity only once registered as the application's lifecycle callbacks. A
 * resume sets it, and destruction clears it only when it is still the one held.
 */
package tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Follows the activity in front; observers get it each time another one resumes. */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private val current = MutableLiveData<Activity>()

    fun currentActivity(): LiveData<Activity> = current

    fun getCurrentActivity(): Activity? = current.value

    override fun onActivityResumed(activity: Activity) {
        current.value = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check stops an older activity's destruction from clearing a newer resumed
        // one; observers get null when it clears.
        if (current.value === activity) current.value = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
