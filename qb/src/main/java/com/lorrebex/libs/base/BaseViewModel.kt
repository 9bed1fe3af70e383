/*
 * Gives view models a one-way event stream and a wrapper for server calls.
 */
package com.lorrebex.libs.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorrebex.libs.net.ApiException
import com.lorrebex.libs.net.ApiResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    /**
     * Has no replay, so events sent while no screen is collecting are lost.
     */
    private val events = MutableSharedFlow<BaseEvent>(extraBufferCapacity = 16)

    fun eventFlow(): SharedFlow<BaseEvent> = events

    fun postEvent(event: BaseEvent) {
        // Runs in viewModelScope, so nothing is sent once the view model is cleared.
        viewModelScope.launch { events.emit(event) }
    }

    fun showLoading() = postEvent(BaseEvent.Loading(true))

    fun dismissLoading() = postEvent(BaseEvent.Loading(false))

    /** Runs one server call and turns any failure into a failed [ApiResult]. */
    suspend fun <T> request(call: suspend () -> ApiResult<T>): ApiResult<T> =
        try {
            // A non-zero code keeps the reply but attaches an ApiException, so isSuccess becomes
            // false.
            call().also { if (it.code != 0) it.exception = ApiException(it.code, it.message) }
        } catch (e: Exception) {
            ApiResult.failure<T>(e)
        }
}
