/*
 * Keeps a per-user "chat entered" flag in shared preferences, written when enterChat opens
 * ChatToUserActivity and read by hasConversation, plus a tap guard of its own.
 */
package com.lorrebex.qb.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lorrebex.libs.base.AppContextHolder
import com.lorrebex.libs.utils.ViewUtils
import com.lorrebex.qb.database.Conversation
import com.lorrebex.qb.features.chat.ChatToUserActivity

/** The repeat-tap guard, and the way into a chat with another user. */
object ActionGuard {
    /**
     * Looked up from the app context on each use; the values persist across launches.
     */
    private val chats get() = AppContextHolder.context.getSharedPreferences("chat_entered", Context.MODE_PRIVATE)

    /** Its own guard, apart from [ViewUtils.isFastClick]'s, which the same taps pass first. */
    private val taps = ViewUtils.TapGuard()

    /** A tap that repeats the last guarded one within half a second is dropped. */
    fun isBlocked(): Boolean = taps.isRepeat()

    /** Whether the user has a conversation with [uid] (a chat once entered). */
    fun hasConversation(uid: String): Boolean = chats.getBoolean(uid, false)

    /** Opens the chat of [conversation], from the screen [source] names. */
    fun enterChat(activity: Activity, conversation: Conversation, source: String, extra: String) {
        // Recorded before the chat starts, and never cleared here.
        chats.edit().putBoolean(conversation.userId, true).apply()
        // The source goes in as the "from" extra.
        activity.startActivity(Intent(activity, ChatToUserActivity::class.java).putExtra("user_id", conversation.userId).putExtra("from", source))
    }

    /** An account the server restricted, or muted from posting: no such state reaches this version, so neither holds. */
    fun isRestricted(): Boolean = false

    fun isMuted(): Boolean = false
}
