package com.lorrebex.qb.datasource

import android.content.Context
import com.lorrebex.libs.base.AppContextHolder

/** Which users are blocked (by push events 2/113/101/219), kept in the app's preferences. */
object BlockDataSource {
    class Record(val userId: String, var blocked: Boolean) {
        fun isBlocked(): Boolean = blocked
    }

    private val prefs get() = AppContextHolder.context.getSharedPreferences("block_records", Context.MODE_PRIVATE)

    fun getRecord(userId: String): Record = Record(userId, prefs.getBoolean(userId, false))

    fun save(record: Record) {
        prefs.edit().putBoolean(record.userId, record.blocked).apply()
    }

    /** The server's full block list: exactly these users are blocked. */
    fun updateRecords(userIds: List<Int>) {
        val editor = prefs.edit().clear()
        userIds.forEach { editor.putBoolean(it.toString(), true) }
        editor.apply()
    }
}
