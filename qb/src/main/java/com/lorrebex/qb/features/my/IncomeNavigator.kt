/*
 * Opens the in-app web screen on whatever URL ConfigManager holds under that key, and keeps no
 * state of its own.
 */
package com.lorrebex.qb.features.my

import android.app.Activity
import com.lorrebex.qb.features.web.H5Activity
import com.lorrebex.qb.manager.ConfigManager

/** The call income's details: the server's balance page (config url "balance_url"). */
object IncomeNavigator {
    fun open(activity: Activity) = H5Activity.start(activity, ConfigManager.getUrl("balance_url"))
}
