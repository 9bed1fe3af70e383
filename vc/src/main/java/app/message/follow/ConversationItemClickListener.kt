/*
 * Click listener that routes a conversation by userId, and drops clicks for which isFastClick is
 * true on the bound view.
 */
package app.message.follow

import android.view.View
import app.image.isFastClick
import app.im.model.Conversation
import app.main.guide.FemaleNewUserGuideMgr
import com.obnotro.vc.func.message.ConversationAdapter

class ConversationItemClickListener(private val view: View, private val conversation: Conversation, private val  adapter: ConversationAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!view.isFastClick) {
            // Branches are checked in order, so an id equal to guideTitle opens through
            // onItemClick, and so does the "-1000" id; any other id goes to onCountChange.
            when (conversation.userId) {
                FemaleNewUserGuideMgr.getInstance().guideTitle -> {
                    adapter.onItemClick?.invoke(conversation)
                }

                "-1000" -> {
                    adapter.onItemClick?.invoke(conversation)
                }

                else -> {
                    // userId must parse as a Long here, otherwise toLong throws.
                    adapter.onCountChange?.invoke(conversation.userId.toLong())
                }
            }
        }
    }
}
