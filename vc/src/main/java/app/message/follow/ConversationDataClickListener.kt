/*
 * Click listener that forwards one conversation to the adapter's onItemClick.
 */
package app.message.follow

import android.view.View
import app.image.isFastClick
import app.im.model.Conversation
import com.obnotro.vc.func.message.ConversationAdapter

class ConversationDataClickListener(private val view: View, private val adapter: ConversationAdapter, private val conversation: Conversation) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The fast-click check uses the view given at construction, not the clicked view v.
        if (!view.isFastClick) {
            adapter.onItemClick?.invoke(conversation)
        }
    }
}
