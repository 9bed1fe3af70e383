/*
 * Action that posts false to the chat view model's sendEnabledEvent when invoked.
 */
package app.chat

import com.obnotro.vc.func.chat.ChatActivity

internal class SetFalseAction(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.sendEnabledEvent.postValue(false)
    }
}
