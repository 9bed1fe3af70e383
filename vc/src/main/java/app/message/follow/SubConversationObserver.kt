/*
 * Hands each conversation list to the fragment's adapter, then switches between the list and the
 * empty text.
 */
package app.message.follow

import android.view.View
import androidx.lifecycle.Observer
import app.im.model.Conversation
import app.image.ResourceUtils
import com.obnotro.vc.func.message.MessageSubMsgFragment
import com.video.andr.R

/**
 * Shows the conversations of the message page, or the empty text when there are none.
 */
class SubConversationObserver(private val fragment: MessageSubMsgFragment) : Observer<List<Conversation>> {
    override fun onChanged(value: List<Conversation>) {
        val binding = fragment.binding
        // An empty list is submitted too, so the adapter is cleared when nothing remains.
        fragment.conversationAdapter.submit(value)
        if (value.isEmpty()) {
            binding.messageList.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
            // The empty text is set only in this branch, to R.string.rz.
            binding.emptyText.text = ResourceUtils.getString(R.string.rz)
        } else {
            binding.messageList.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
        }
    }
}
