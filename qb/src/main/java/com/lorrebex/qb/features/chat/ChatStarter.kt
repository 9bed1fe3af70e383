package com.lorrebex.qb.features.chat

import android.app.Activity
import com.lorrebex.qb.manager.ActionGuard

/** Opens the chat with a user from a list. */
object ChatStarter {
    fun openChat(activity: Activity, uid: String, source: String) =
        ActionGuard.enterChat(activity, com.lorrebex.qb.datasource.BlockDataSource.getConversation(uid), source, "")
}
