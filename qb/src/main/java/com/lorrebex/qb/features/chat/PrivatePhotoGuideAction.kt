/*
 * Callable that asks the chat activity to show its private photo guide after a delay.
 */
package com.lorrebex.qb.features.chat

class PrivatePhotoGuideAction(private val activity: ChatToUserActivity) : () -> Unit {
    override fun invoke() {
        this.activity.showPrivatePhotoGuideDelayed()
    }
}
