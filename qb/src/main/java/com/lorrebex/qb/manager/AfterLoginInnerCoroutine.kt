/*
 * Starts seven login-time fetches at once in the caller's scope, then awaits them one by one in a
 * fixed order, copying each successful result into LoginUserManager. Only the info fetch is
 * required: if it fails, the function returns false before any other result is applied. A failed
 * or data-less result from any other fetch is skipped, and whatever it would have set keeps its
 * earlier value. The return value therefore reports only whether the info step succeeded.
 */
package com.lorrebex.qb.manager

import events.UserStateEvent as EventPayload
import logging.AppLogger
import com.lorrebex.libs.utils.EventBus
import com.lorrebex.libs.utils.GsonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.math.abs

internal suspend fun CoroutineScope.afterLoginInnerCoroutine(appId: Int): Boolean {
    // All seven requests are launched before the first await, so they run concurrently; the awaits
    // below only set the order in which results are applied.
    val deferredInfo = async { AfterLoginFetchInfo(appId)() }
    val deferredProfile = async { AfterLoginFetchProfile()() }
    val deferredConfig = async { AfterLoginFetchConfig()() }
    val deferredPresident = async { LoginStep4Fetch()() }
    val deferredTags = async { LoginStep5Fetch()() }
    val deferredChatCfg = async { LoginStep6Fetch(appId)() }
    val deferredToken = async { LoginStep7Fetch()() }

    // Await info first; without it the login setup fails
    val infoResult = deferredInfo.await()
    // A failed call or a successful one with null data both end the function here with false, so
    // nothing later is written.
    val callInfo = infoResult.takeIf { it.isSuccess }?.data
        ?: return false

    LoginUserManager.handleUserInfoStatic(callInfo)
    LoginUserManager.handleShowAgeStatic(callInfo)
    EventBus.post(12, EventPayload())

    // Await profile
    deferredProfile.await().takeIf { it.isSuccess }?.data?.let { profile ->
        LoginUserManager.phone = profile.phone.orEmpty()
        LoginUserManager.email = profile.email.orEmpty()
        // A missing cupidSwitch counts as on.
        LoginUserManager.cupidSwitch = profile.cupidSwitch ?: true
        LoginUserManager.pushEnable = profile.pushEnable
        LoginUserManager.pushOptions = profile.pushOptions.orEmpty()
    }

    // Await config; the session is stored even when it is null
    deferredConfig.await().takeIf { it.isSuccess }?.let { result ->
        LoginUserManager.currentSession = result.data
    }

    // Await president
    deferredPresident.await().takeIf { it.isSuccess }?.data?.let { data ->
        LoginUserManager.isPresident = data.isPresident
    }

    // Await tags
    deferredTags.await().takeIf { it.isSuccess }?.data?.let { data ->
        LoginUserManager.isStar = data.isStar
        // Clearing before addAll replaces the tags rather than appending to them, so a repeated
        // login does not duplicate entries; the same list then feeds the LiveData and the JSON tag
        // cache.
        LoginUserManager.tagList.clear()
        LoginUserManager.tagList.addAll(data.tags)
        LoginUserManager.tagListLiveData.postValue(data.tags)
        val json = GsonHolder.gson.toJson(data.tags)
        LoginUserManager.tagCache = json
    }

    // Await chat config
    deferredChatCfg.await().takeIf { it.isSuccess }?.data?.let { data ->
        val videoFilter = data.priceVideo?.value?.toFloat() ?: 0f
        // Prices are always stored as zero or below, whatever sign the server sends: 30 and -30
        // both become -30.0, and a missing price becomes -0.0.
        LoginUserManager.priceMeetStarVideo = -abs(videoFilter)

        val audioFilter = data.priceAudio?.value?.toFloat() ?: 0f
        LoginUserManager.priceMeetStarAudio = -abs(audioFilter)

        if (data.type == 2) {
            ConversationManager.onChatConfigTypeTwo()
        }

        // A missing flag means same-gender chat is off.
        LoginUserManager.sameGenderChat = data.sameGenderChat ?: false
    }

    // Await token
    deferredToken.await().takeIf { it.isSuccess }?.data?.let { data ->
        LoginUserManager.token = data.tokenInfo?.token.orEmpty()
        LoginUserManager.refreshToken = data.tokenInfo?.refreshToken.orEmpty()
        AppLogger.log(this, "token->updated")
    }

    // True only means the info step succeeded; failures in the other six fetches do not change it.
    return true
}
