/*
 * Starts the purchase screens. Recharge is opened by class name, and a missing activity is caught
 * and logged. Subscription goes through VipNavigator with source "chat".
 */
package com.lorrebex.qb.features.chat

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import logging.AppLogger2

/** Opens the purchase screens from the chat. */
object Navigator {
    private fun open(activity: Activity, className: String) {
        try {
            // setClassName with a Context resolves the class within this app's own package.
            activity.startActivity(Intent().setClassName(activity, className))
        } catch (e: ActivityNotFoundException) {
            AppLogger2.log(activity, "Navigator", "$className is not in this build")
        }
    }

    fun openRecharge(activity: Activity) = open(activity, "com.lorrebex.qb.features.pay.MyGemsActivity")

    fun openSubscribe(activity: Activity) = com.lorrebex.qb.manager.VipNavigator.openVip(activity, "chat")
}
