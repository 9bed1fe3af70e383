/*
 * When the process starts, runs the base application's setup, then hands three initializers to a
 * task graph at Android background thread priority and dispatches the tasks it lists as ready.
 */
package com.obnotro.vc

import android.os.Process
import app.beauty.glide.AppInitializer
import app.task.TaskGraph
import app.mediaobserver.AppInitModule
import app.mediaobserver.MediaObserverInitializer
import com.obnotro.common.base.BaseApplication

class MainApplication : BaseApplication() {
    override fun onCreate() {
        // The base setup must run before any startup task is dispatched.
        super.onCreate()
        // Build the startup task graph and run every task it reports as ready
        TaskGraph(
            arrayOf(
                AppInitializer(),
                AppInitModule(),
                MediaObserverInitializer()
            ),
            null,
            Process.THREAD_PRIORITY_BACKGROUND
        ).apply {
            readyTasks.forEach{ it.dispatch() }
        }
    }
}
