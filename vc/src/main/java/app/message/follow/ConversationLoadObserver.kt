/*
 * Every true value, including a repeated one, calls viewModel.loadConversations(); false does
 * nothing.
 */
package app.message.follow

import androidx.lifecycle.Observer
import com.obnotro.vc.func.message.MessageSubMsgFragment

/**
 * Loads the conversations once the IM login state turns true.
 */
class ConversationLoadObserver(private val fragment: MessageSubMsgFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.viewModel.loadConversations()
    }
}
