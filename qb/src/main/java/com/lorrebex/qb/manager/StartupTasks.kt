package com.lorrebex.qb.manager

import com.lorrebex.libs.net.AppDispatchers
import kotlinx.coroutines.launch

/** Work put off until the home screen is first idle; runs once per process. */
object StartupTasks {
    private var done = false

    fun execute() {
        if (done) return
        done = true
        AppDispatchers.scope().launch { LoginUserManager.initUserInfo() }
    }
}
