/*
 * Callback for conversation loading that caches the store's conversations in a coroutine on the
 * view model's dispatcher; both the error path and the success path set loading to true.
 */
package app.message.follow

import androidx.lifecycle.viewModelScope
import com.obnotro.vc.func.message.MessageViewModel
import app.im.message.ImValueCallback
import app.im.model.ConversationStore
import kotlinx.coroutines.launch

/**
 * 加载会话的回调
 */
class ConversationLoadCallback(private val viewModel: MessageViewModel) : ImValueCallback<ConversationStore> {
    override fun onError(code: Int, error: String) {
        viewModel.loading = true
    }

    override fun onSuccess(result: ConversationStore) {
        // Copying the values into a new list first fixes what the launched coroutine will cache.
        val list = ArrayList(result.conversations.values)
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.cacheConversationCoroutine(list)
        }
        viewModel.loading = true
    }
}
