/*
 * Handles uncaught coroutine exceptions for the story view model by ignoring the exception and
 * only setting loading to false, so a failed load still ends loading.
 */
package app.userprofile.listeners

import app.im.message.CommonUtils
import com.obnotro.vc.func.userprofile.UserStoryViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UserStoryExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: UserStoryViewModel):
    AbstractCoroutineContextElement(key),CoroutineExceptionHandler{
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonUtils.updateValue(viewModel.loading, false)
    }
}
