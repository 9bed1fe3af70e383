/*
 * Shows the gift_sent string as a toast over the given chat activity.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.libs.utils.ToastUtils
import com.lorrebex.qb.R

/** Small screen updates of the chat. */
object ChatUiHelper {
    fun onGiftSent(activity: ChatToUserActivity) = ToastUtils.show(activity, R.string.gift_sent)
}
