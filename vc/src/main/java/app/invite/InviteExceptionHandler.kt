/*
 * Coroutine exception handler for the invite screen that, when a coroutine fails, only clears the
 * view model's loading flag; the key given becomes its context key.
 */
package app.invite

import app.im.message.updateValue
import com.obnotro.vc.func.invite.InviteViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class InviteExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: InviteViewModel) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.isLoading.updateValue(false)
    }

}
