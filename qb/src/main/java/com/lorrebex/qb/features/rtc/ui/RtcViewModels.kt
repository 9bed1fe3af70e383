/*
 * Holds the call screens' view models; only the end screen's model has logic. Each load runs one
 * server request in viewModelScope and posts the data to its own LiveData, keeping the old value
 * when the data is null. likeUser sets the follow state before its request and sets it back if the
 * request fails.
 */
package com.lorrebex.qb.features.rtc.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.net.ApiClient
import com.lorrebex.libs.net.CallPeerState
import com.lorrebex.libs.net.CallResult
import com.lorrebex.libs.net.CallRoomRequest
import com.lorrebex.libs.net.IdRequest
import com.lorrebex.libs.net.SwipeRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The video call screen's model (the call itself lives in RtcCallManager). */
class RtcVideoViewModel : BaseViewModel()

/** The voice call screen's model (the call itself lives in RtcCallManager). */
class RtcViewModel : BaseViewModel()

/** The call's end screen: whether the user follows the peer, the peer's price, what the call brought; following. */
class RtcEndViewModel : BaseViewModel() {
    private val likeState = MutableLiveData(false)
    private val callInfo = MutableLiveData<CallPeerState>()
    private val endInfo = MutableLiveData<CallPeerState>()
    private val endResult = MutableLiveData<CallResult>()

    /**
     * Handed out as MutableLiveData, so the screen can set the follow state as well.
     */
    fun likeState(): MutableLiveData<Boolean> = likeState
    fun callInfoEvent(): LiveData<CallPeerState> = callInfo
    fun endInfoEvent(): LiveData<CallPeerState> = endInfo
    fun endResultEvent(): LiveData<CallResult> = endResult

    /**
     * loadCall and loadProfile send the same request and differ only in which LiveData gets the
     * answer.
     */
    fun loadCall(uid: Int) {
        viewModelScope.launch { request { ApiClient.service.callPeer(IdRequest(uid.toString())) }.data?.let { callInfo.value = it } }
    }

    fun loadProfile(uid: Int) {
        viewModelScope.launch { request { ApiClient.service.callPeer(IdRequest(uid.toString())) }.data?.let { endInfo.value = it } }
    }

    /** Loads what the call in [roomId] brought, after [delay] ms (the server settles the callee's side a moment later). */
    fun loadTarget(roomId: String, type: Int, delay: Long) {
        viewModelScope.launch {
            // A delay of 0 goes on at once; 1500 waits 1.5 s before asking.
            delay(delay)
            request { ApiClient.service.callResult(CallRoomRequest(roomId, type)) }.data?.let { endResult.value = it }
        }
    }

    /** Follows [uid] (the like of the swipe cards); false when already followed. */
    fun likeUser(uid: Int): Boolean {
        if (likeState.value == true) return false
        // Set before the request, so a second tap returns false at once. A failed request sets it
        // back to false, which allows another try.
        likeState.value = true
        viewModelScope.launch {
            if (!request { ApiClient.service.swipe(SwipeRequest(uid.toString(), true)) }.isSuccess) likeState.value = false
        }
        return true
    }
}
