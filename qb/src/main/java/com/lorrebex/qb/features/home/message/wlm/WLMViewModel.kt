/*
 * Wraps the who-liked-me server calls in the base view model's request, and keeps the admirer red
 * dot in step with the first page. Only a successful first page changes the dot: it is set when
 * any user on that page is marked new, and later pages leave it as it is.
 */
package com.lorrebex.qb.features.home.message.wlm

import com.lorrebex.libs.base.BaseEvent
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.ApiResult
import com.lorrebex.libs.net.PageRequest
import com.lorrebex.libs.net.SwipeRequest
import com.lorrebex.libs.net.SwipeResult
import com.lorrebex.libs.net.WlmUser

/** Who liked me: the admirers and crushes pages' loads, and the admirer tab's red dot (new admirers not yet seen). */
class WLMViewModel : BaseViewModel() {
    /**
     * The event id under which the red dot's state is sent.
     */
    val admirerRedDotType = 1

    suspend fun loadAdmirers(page: Int): ApiResult<List<WlmUser>> =
        request { ApiClient.service.getAdmirers(PageRequest(page)) }.also { result ->
            if (result.isSuccess && page == 1) setAdmirerUnread(result.data.orEmpty().any { it.isNew })
        }

    suspend fun loadCrushes(page: Int): ApiResult<List<WlmUser>> = request { ApiClient.service.getCrushes(PageRequest(page)) }

    /** Likes an admirer back. */
    suspend fun likeBack(userId: String): ApiResult<SwipeResult> = request { ApiClient.service.swipe(SwipeRequest(userId, true)) }

    /**
     * Sends true to show the dot and false to clear it.
     */
    fun setAdmirerUnread(unread: Boolean) = postEvent(BaseEvent.Data(admirerRedDotType, unread))
}
