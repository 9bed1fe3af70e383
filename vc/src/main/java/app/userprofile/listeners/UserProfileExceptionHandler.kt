/*
 * Swallows any uncaught coroutine exception for the profile view model without logging or
 * rethrowing it, and only sets followStateLiveData to false.
 */
package app.userprofile.listeners

import app.im.message.CommonUtils
import com.obnotro.vc.func.userprofile.UserProfileViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key given becomes this element's key in the coroutine context.
 */
class UserProfileExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: UserProfileViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CommonUtils.updateValue(viewModel.followStateLiveData, false)
    }
}
