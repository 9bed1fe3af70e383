/*
 * Reads the int extra "page" from an intent handed to HomeActivity and opens the matching screen.
 */
package com.lorrebex.qb.features.home

import android.content.Intent
import logging.AppLogger2

/** Opens what a push or deep link asked for (extra "page"): pages 0-4 are the home tabs. */
object IntentDispatcher {
    fun dispatch(activity: HomeActivity, intent: Intent?) {
        // A null intent and a missing extra both give -1, which does nothing; e.g. page 2 selects
        // tab 2.
        val page = intent?.getIntExtra("page", -1) ?: -1
        if (page < 0) return
        if (page in 0..4) {
            activity.selectTab(page)
        } else if (page == 18) {
            // signed out (settings' log out, a deleted account): the sign-in screen
            activity.startActivity(Intent(activity, com.lorrebex.qb.features.login.LeadingLoginActivity::class.java))
            // Finishing home means back from the sign-in screen does not return to it.
            activity.finish()
        } else {
            AppLogger2.log(activity, "IntentDispatcher", "page $page has no screen in this build")
        }
    }
}
