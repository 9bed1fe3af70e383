/*
 * Keeps the current UserFilter in memory and mirrors it as JSON in a preference. getData restores
 * the saved value only for VIP-tier users with a non-empty stored string; everyone else gets the
 * shared default. saveFilter updates the preference and memory together and posts the filter on
 * EventBus. update is separate: it sends an online-visibility setting to the server and copies it
 * into LoginUserManager only when the request succeeds.
 */
package com.lorrebex.qb.features.home.recommend

import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.AppDispatchers
import com.lorrebex.libs.net.FilterSetting
import com.lorrebex.libs.net.FilterUpdateRequest
import com.lorrebex.libs.net.UserFilter
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.GsonHolder
import com.lorrebex.libs.utils.PrefBoolean
import com.lorrebex.qb.manager.LoginUserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecommendFilterViewModel : BaseViewModel() {

    companion object {
        /**
         * This one instance is the field's initial value and the fallback in getData, so until
         * something is loaded or saved, getFilter returns it.
         */
        private val defaultFilter = UserFilter(18, 100, 159, showRealperson = false, showWithVideo = false, showNearby = false, showWhenRandom =  false, isOpenRecommend = true)
        fun getDefault() = defaultFilter
    }

    private val prefs = PrefBoolean.create("UkVDT01NRU5EX0ZJTFRFUg", "")
    var filterJson by prefs // 本地记忆的数据

    private var filter: UserFilter = defaultFilter // 本地memory using的数据

    fun getData() {
        // A non-VIP user gets the default even if JSON was saved earlier. An empty string counts
        // as nothing saved.
        if (LoginUserManager.isVipTier && filterJson.isNotEmpty()) {
            val type = object : TypeToken<UserFilter>() {}.type
            filter = GsonHolder.gson.fromJson(filterJson, type)
        } else {
            filter =  defaultFilter
        }
    }

    fun getFilter() = filter

    fun saveFilter(filter: UserFilter) {
        // An equal filter causes no write and no event, so listeners only hear about real changes.
        if (filter == this.filter) return
        val json = GsonHolder.gson.toJson(filter)
        this.filterJson = json
        this.filter = filter
        // The post comes after both updates, so a listener that calls getFilter sees the new
        // value.
        EventBus.post(21, filter)
    }

    fun update(onlineVisible: Boolean) {
        // No request is sent when the value already matches LoginUserManager.showAge.
        if (onlineVisible == LoginUserManager.showAge) return
        viewModelScope.launch(Dispatchers.Main.immediate)  {
            val result = request {
                val settingRequest = FilterUpdateRequest(
                    setting = FilterSetting(
                        showOnline = onlineVisible
                    ),
                )
                ApiClient.service.updateSetting(settingRequest)
            }
            // On failure the error is handled without a toast and the local state is left as it
            // was.
            if (!result.isSuccess) {
                AppDispatchers.handleError(result, showToast = false)
            }
            if (result.isSuccess) {
                LoginUserManager.showAge = onlineVisible
            }
        }
    }
}
