/*
 * Keeps per-user state for chat peers: block flags, intimacy values and sent crushes in three
 * SharedPreferences files keyed by user id, plus an in-memory cache of peer profiles. Server calls
 * for block, unblock, crush and profile update the local copy only when they succeed.
 * updateRecords replaces the whole block list with the server's. Record joins the block flag and
 * intimacy for one user and reads its nickname from the profile cache.
 */
package com.lorrebex.qb.datasource

import android.content.Context
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.net.ReportTarget

/** Which users are blocked (by push events 2/113/101/219), kept in the app's preferences. */
object BlockDataSource {
    class Record(val userId: String, var blocked: Boolean) {
        fun isBlocked(): Boolean = blocked

        /** Closeness with the user, raised by the gifts sent to them. */
        var intimacy = 0f

        /**
         * Read from the in-memory cache, so it is empty until a relation for this user has been
         * saved.
         */
        val nickname: String get() = getRelation(userId).nickname
    }

    private val intimacies get() = AppContextHolder.context.getSharedPreferences("relation_records", Context.MODE_PRIVATE)

    /** Keeps the record, with its intimacy. */
    fun saveRecord(record: Record) {
        // save writes only the block flag; intimacy lives in its own file and is written here.
        save(record)
        intimacies.edit().putFloat(record.userId, record.intimacy).apply()
    }

    private val prefs get() = AppContextHolder.context.getSharedPreferences("block_records", Context.MODE_PRIVATE)

    /**
     * An unknown user reads as not blocked, with intimacy 0.
     */
    fun getRecord(userId: String): Record = Record(userId, prefs.getBoolean(userId, false)).apply { intimacy = intimacies.getFloat(userId, 0f) }

    fun save(record: Record) {
        prefs.edit().putBoolean(record.userId, record.blocked).apply()
    }

    /** What the chat screens know of a peer: the profile shown in chat settings and report. */
    class Relation(
        val uid: String, val nickname: String = "", val avatar: String? = null, val pendant: String? = null, val age: Int = 0,
        val gender: Int = 0, val isVip: Boolean = false, val isVerified: Boolean = false,
        val nameEffect: Int = 0, val nameColor: String? = null,
    ) {
        val avatarPath: String? get() = avatar
    }

    /**
     * Held only in memory, so profiles are lost with the process; the concurrent map allows access
     * from several threads.
     */
    private val relations = java.util.concurrent.ConcurrentHashMap<String, Relation>()

    /**
     * An unknown uid gets a default relation that is returned but not stored.
     */
    fun getRelation(uid: String): Relation = relations[uid] ?: Relation(uid)

    fun saveRelation(relation: Relation) {
        relations[relation.uid] = relation
    }

    /** Loads [uid]'s profile from the server and keeps it as the relation the chat screens show (null when it fails). */
    suspend fun loadRelation(uid: String): Relation? {
        // A failed request gives null data, which returns null and leaves the cache as it was.
        val info = AppDispatchers.request { ApiClient.service.getUserInfo(IdRequest(uid)) }.data ?: return null
        // The first photo serves as the avatar, a missing age becomes 0, and only a vip or
        // authState equal to 1 counts as true.
        return Relation(uid, info.nickName.orEmpty(), info.photos?.firstOrNull()?.url, info.pendant, info.age ?: 0, info.gender, info.vip == 1, info.authState == 1)
            .also { saveRelation(it) }
    }

    /** Blocks (or unblocks) [uid] on the server, then keeps it here. */
    suspend fun setBlock(uid: Int, block: Boolean): ApiResult<Any> {
        val result = AppDispatchers.request { if (block) ApiClient.service.block(IdRequest(uid.toString())) else ApiClient.service.unblock(IdRequest(uid.toString())) }
        // A failed call leaves the stored flag unchanged.
        if (result.isSuccess) save(Record(uid.toString(), block))
        return result
    }

    /** Asks the server about the user a report is for (their name, and whether they are blocked). */
    suspend fun checkBlocked(uid: String): ApiResult<ReportTarget> =
        AppDispatchers.request { ApiClient.service.getReportTarget(IdRequest(uid)) }

    /** The server's full block list: exactly these users are blocked. */
    fun updateRecords(userIds: List<Int>) {
        // Clearing first unblocks everyone missing from the list, and an empty list unblocks
        // everyone; intimacy and crushes sit in other files and stay as they are.
        val editor = prefs.edit().clear()
        userIds.forEach { editor.putBoolean(it.toString(), true) }
        editor.apply()
    }

    private val crushes get() = AppContextHolder.context.getSharedPreferences("crush_records", Context.MODE_PRIVATE)

    /** Whether the signed-in user has sent [uid] a crush. */
    fun hasCrushed(uid: String): Boolean = crushes.getBoolean(uid, false)

    /** Sends [uid] a crush; once sent it is kept here and event 3 (uid, true) tells the lists. */
    suspend fun sendCrush(uid: String): ApiResult<com.lorrebex.libs.net.CrushInfo> {
        val result = AppDispatchers.request { ApiClient.service.sendCrush(IdRequest(uid)) }
        if (result.isSuccess) {
            // Only a successful send stores the flag and posts event 3.
            crushes.edit().putBoolean(uid, true).apply()
            com.lorrebex.libs.utils.EventBus.post(3, Pair(uid, true))
        }
        return result
    }

    /** The conversation with [uid]. */
    fun getConversation(uid: String): com.lorrebex.qb.database.Conversation = com.lorrebex.qb.database.Conversation(uid)

    fun isBlocked(userId: String): Boolean = getRecord(userId).isBlocked()
}
