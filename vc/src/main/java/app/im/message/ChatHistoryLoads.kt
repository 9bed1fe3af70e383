/*
 * Loads the chat's newest history page after a delay. All three entry points share one path that
 * fetches a page and marks the conversation read.
 */
package app.im.message

import app.chat.InitChatCallback
import com.obnotro.vc.func.chat.ChatActivity

/** The chat's newest page of history, after delay ms: on opening (ChatLoadTask), pulled down (ChatRefreshTask), opened again (ChatReloadTask). */
fun ChatActivity.refreshLatest(delay: Long) = loadLatestPage(delay)

fun ChatActivity.refreshOnSwipe(delay: Long) = loadLatestPage(delay)

fun ChatActivity.reloadHistory(delay: Long) = loadLatestPage(delay)

/** InitChatCallback shows the page; the chat is read. */
private fun ChatActivity.loadLatestPage(delay: Long) {
    mainHandler.postDelayed({
        // A screen closed during the delay neither fetches nor marks read.
        if (isFinishing) return@postDelayed
        MessageSender.fetchC2CHistory(uid, HISTORY_PAGE, null, InitChatCallback(viewModel))
        // Marked read as soon as the fetch is sent, without waiting for its result.
        MessageSender.markC2CAsRead(uid)
    }, delay)
}

/** Messages in one page of the chat's history (ChatLoadMoreListener asks for as many). */
private const val HISTORY_PAGE = 50
