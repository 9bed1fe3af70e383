/*
 * Works out intimacy levels through IntimacyManager.level. Posts INTIMACY_LEVEL_EVENT to the view
 * model only when a level is crossed upward. checkIntimacyUpgrade predicts the level after one
 * reply without changing viewModel.intimacy.
 */
package com.lorrebex.qb.features.chat

import com.lorrebex.qb.manager.IntimacyManager
import model.ChatMessage

/** The chat's intimacy levels: a level is reached at each [IntimacyManager.LEVEL_STEP] points. */
object IntimacyHelper {
    /** Tells the chat when the intimacy passed into a new level. */
    fun onIntimacyChanged(viewModel: ChatViewModel, old: Float, new: Float) {
        // Posts only on a strict rise: a drop, or a change within one level, posts nothing. The
        // event carries the new level.
        if (IntimacyManager.level(new) > IntimacyManager.level(old)) viewModel.postEvent(com.lorrebex.libs.base.BaseEvent.Data(ChatViewModel.INTIMACY_LEVEL_EVENT, IntimacyManager.level(new)))
    }

    /** Whether [m], a valid reply, lifts the chat into a new level with the reply's intimacy (it is then told). */
    fun checkIntimacyUpgrade(viewModel: ChatViewModel, m: ChatMessage): Boolean {
        if (!m.attr.isValid) return false
        // The projected value is the current intimacy plus one base reply's diamonds, converted to
        // intimacy by IntimacyManager.
        val after = viewModel.intimacy + IntimacyManager.diamondToIntimacy(com.lorrebex.qb.manager.DiamondManager.baseReplyDiamond)
        if (IntimacyManager.level(after) <= IntimacyManager.level(viewModel.intimacy)) return false
        onIntimacyChanged(viewModel, viewModel.intimacy, after)
        return true
    }
}
