/*
 * Every entry point leads to openChat. It fetches the conversation for uid from BlockDataSource
 * and hands it to ActionGuard.enterChat with the source and an empty last argument; fromCall and
 * momentId do not affect the result.
 */
package com.lorrebex.qb.features.chat

import android.app.Activity
import com.lorrebex.qb.manager.ActionGuard

/** Opens the chat with a user from a list. */
object ChatStarter {
    fun openChat(activity: Activity, uid: String, source: String) =
        ActionGuard.enterChat(activity, com.lorrebex.qb.datasource.BlockDataSource.getConversation(uid), source, "")

    /** The chat with [uid] opened from a moment ([momentId]) or another list ([source]). */
    fun startChat(activity: Activity, uid: String, source: String, fromCall: Boolean, momentId: Long) = openChat(activity, uid, source)

    fun startChat(activity: Activity, uid: String, source: String, fromCall: Boolean) = openChat(activity, uid, source)
}
