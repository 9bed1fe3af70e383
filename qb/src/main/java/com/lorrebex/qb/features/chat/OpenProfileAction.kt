/*
 * Starts the user profile screen from the relation panel's context, passing the chat id built from
 * the activity's chat view model.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.qb.features.user.UserProfileActivity

class OpenProfileAction(private val relationPanel: RelationPanel, private val activity: ChatToUserActivity) : () -> Unit {
    override fun invoke() {
        UserProfileActivity.launcher.start(this.relationPanel.getContext(), 1, null, ChatIdHelper.toChatId(this.activity.getChatViewModel()))
    }
}
