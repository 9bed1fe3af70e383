/*
 * Supplies the coroutine scope of the lifecycle owner found in the RequestGiftView's view tree, or
 * null when no owner is found.
 */
package app.chat.input

import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.obnotro.vc.widget.RequestGiftView
import kotlinx.coroutines.CoroutineScope

class RequestGiftLifecycleScopeProvider(private val view: RequestGiftView) : () -> CoroutineScope? {
    override fun invoke(): CoroutineScope? = view.findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope
}
