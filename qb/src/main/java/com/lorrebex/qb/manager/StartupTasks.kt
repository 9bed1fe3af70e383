/*
 * The flag is set before the work, so any later call in the same process returns at once.
 */
package com.lorrebex.qb.manager

/** Work put off until the home screen is first idle; runs once per process. */
object StartupTasks {
    private var done = false

    fun execute() {
        if (done) return
        done = true
        UserManager.refreshSession()
    }
}
