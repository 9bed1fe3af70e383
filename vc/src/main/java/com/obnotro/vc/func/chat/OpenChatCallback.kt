/*
 * Handles a possibly null UserProfile as a one-argument function. It always hides the activity's
 * loading indicator first. For a non-null profile it starts ChatActivity with the profile fields,
 * uid name and entrance as extras.
 */
package com.obnotro.vc.func.chat

import android.content.Intent
import com.obnotro.common.base.BaseActivity
import com.obnotro.vc.bean.UserProfile

class OpenChatCallback(
    private val activity: BaseActivity,
    private val uidName: String,
    private val entrance: String
) : Function1<UserProfile?, Unit> {
    override fun invoke(profile: UserProfile?) {
        activity.dismissLoading()
        // A null profile only clears the loading indicator and opens nothing.
        if (profile == null) return
        val intent = Intent(activity, ChatActivity::class.java)
        // The uid name and entrance come from the constructor, not from the profile.
        intent.putExtra(ChatActivity.KEY_CHAT_UID_NAME, uidName)
        intent.putExtra(ChatActivity.keyChatUsername, profile.nickname)
        intent.putExtra(ChatActivity.keyChatAvatar, profile.avatar)
        intent.putExtra(ChatActivity.keyChatAge, profile.age)
        intent.putExtra(ChatActivity.keyChatGender, profile.gender)
        intent.putExtra(ChatActivity.keyEntrance, entrance)
        intent.putExtra(ChatActivity.keyChatOnlineStatus, profile.onlineStatus)
        activity.startActivity(intent)
    }
}
