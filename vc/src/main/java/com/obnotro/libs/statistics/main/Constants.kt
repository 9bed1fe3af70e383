/*
 * Holds shared constants: the alarm broadcast action, the database file name and the log tag.
 */
package com.obnotro.libs.statistics.main

class Constants {

    companion object {
        /**
         * The same string serves as the IntentFilter action in Statistic.registerBroadcast and as
         * the Intent action of the alarm, so the two must stay equal.
         */
        const val ALARM_ACTION_CODE = "action_start_upload_data"

        const val DesKey = "CHANGEME"
        const val DBName = "vc_statistic_db"
        const val TAG = "vc_Statistic"
    }
}
