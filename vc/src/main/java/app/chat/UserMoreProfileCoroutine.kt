/*
 * Passes the activity's userProfile to unfollow, or does nothing when it is null.
 */
package app.chat

import com.obnotro.vc.func.chat.ChatActivity

internal suspend fun ChatActivity.loadUserMoreProfile() {
    userProfile.let {
        mUserMoreViewModel.unfollow(userProfile ?: return)
    }
}
