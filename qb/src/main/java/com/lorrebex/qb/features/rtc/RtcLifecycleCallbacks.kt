/*
 * Counts started activities across the app: each start adds one and each stop removes one, so
 * isForeground holds while at least one activity is started.
 */
package com.lorrebex.qb.features.rtc

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Counts the app's started screens, so calls know whether the app is in the foreground. */
object RtcLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    var startedCount = 0
        private set

    val isForeground: Boolean get() = startedCount > 0

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // Never drops below 0, even if a stop arrives whose start was not counted.
        if (startedCount > 0) startedCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
