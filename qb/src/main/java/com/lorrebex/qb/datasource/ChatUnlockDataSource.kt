/*
 * Requests a chat unlock and reports start, success, failure or cancel through Callback.
 */
package com.lorrebex.qb.datasource

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.UnlockRequest
import com.lorrebex.libs.net.UnlockResponse
import com.lorrebex.qb.features.chat.ChatViewModel
import kotlinx.coroutines.launch

/** Unlocks a chat on the server before its first message. */
object ChatUnlockDataSource {
    interface Callback {
        fun onStart()
        fun onSuccess(result: UnlockResponse)
        fun onFailed(code: Int, msg: String)
        fun cancel()
    }

    /** Asks the server to unlock the chat with [targetId]; a closed [activity] cancels. The unlocked peer is a friend. */
    fun unlockChat(
        activity: Activity, targetId: String, targetUser: ChatViewModel.TargetUser, intimacy: Float, source: Int, type: Int, entrance: Int,
        callback: Callback,
    ) {
        // A finishing activity, or one with no lifecycle, gets cancel() without onStart() and
        // sends no request.
        if (activity.isFinishing || activity !is androidx.lifecycle.LifecycleOwner) return callback.cancel()
        callback.onStart()
        // lifecycleScope drops the request when the activity is destroyed, and then no callback
        // runs.
        activity.lifecycleScope.launch {
            val result = AppDispatchers.request { ApiClient.service.unlockChat(UnlockRequest(targetId, intimacy, source, type, entrance)) }
            val data = result.data
            // A success response whose data is missing or not unlocked still goes to onFailed,
            // with a null message passed as empty.
            if (result.isSuccess && data != null && data.unlocked) {
                targetUser.isFriend = true
                callback.onSuccess(data)
            } else callback.onFailed(result.code, result.message.orEmpty())
        }
    }
}
