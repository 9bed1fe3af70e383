/*
 * Fetches the level info and then the upgrade rules inside one coroutine. Each answer goes to the
 * screen as an event keyed LEVEL or UPGRADE, and the two type getters let the screen match those
 * codes.
 */
package com.lorrebex.qb.features.my

import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.EmptyRequest
import kotlinx.coroutines.launch

/** Loads the user's level and the upgrade rules; each answer reaches the screen as its own event. */
class MyLevelViewModel : BaseViewModel() {
    fun levelRequestType(): Int = LEVEL

    fun upgradeRequestType(): Int = UPGRADE

    fun refresh() {
        viewModelScope.launch {
            val level = request { ApiClient.service.getUserLevelInfo(EmptyRequest()) }
            // A failed or empty level answer posts nothing, and the rules are still requested
            // after it.
            level.data?.takeIf { level.isSuccess() }?.let { postEvent(BaseEvent.BaseEventData(LEVEL, it)) }
            val rules = request { ApiClient.service.getUpgradeRules(EmptyRequest()) }
            rules.data?.takeIf { rules.isSuccess() }?.let { postEvent(BaseEvent.BaseEventData(UPGRADE, it)) }
        }
    }

    companion object {
        const val LEVEL = 1
        const val UPGRADE = 2
    }
}
