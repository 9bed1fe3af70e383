/*
 * Reads both views' measured widths when the posted task runs and writes the larger one into the
 * box's layout params.
 */
package app.video.chat.func.call.ui

import android.view.View
import android.widget.TextView

/**
 * Posted by AgoraChatAdapter once a chat line's translation is set: the translation box takes the
 * width of the wider of the message and its translation, now that both are measured.
 */
class TranslateLayoutRunnable(
    private val translateViewGroup: View,
    private val translateText: TextView,
    private val messageText: TextView
) : Runnable {
    override fun run() {
        // With no layout params yet, the box is left unchanged.
        val params = translateViewGroup.layoutParams ?: return
        // Example: a translation 300 px wide and a message 420 px wide give the box a width of
        // 420.
        params.width = maxOf(translateText.width, messageText.width)
        translateViewGroup.layoutParams = params
    }
}
