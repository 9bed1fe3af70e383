/*
 * A preference-backed flag for the invite page, and public LiveData that any caller may set to
 * share the last invite stats.
 */
package com.lorrebex.qb.manager

import androidx.lifecycle.MutableLiveData
import com.lorrebex.libs.net.InviteStats
import com.lorrebex.libs.utils.PrefBoolean

/** Settings the pages keep between visits: whether the invite page was seen, and its rates as the server gave them last. */
object SettingsManager {
    private var invitePageOpened by PrefBoolean.create("invite_opened", false)

    fun setInviteOpened(opened: Boolean) {
        invitePageOpened = opened
    }

    val inviteStatsData = MutableLiveData<InviteStats?>()
}
