/*
 * Per-position tap handler: it passes the emoji at that index in EmojiListAdapter.emojis to the
 * adapter's listener, or does nothing when no listener is set.
 */
package app.agora.emoji

import android.view.View
import com.obnotro.vc.func.adapter.EmojiListAdapter

/** Listener for emoji-grid taps. */
class EmojiClickListener(  // 适配器
    private val adapter: EmojiListAdapter, private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val listener = adapter.listener
        if (listener != null) {
            listener.onEmojiSelected(EmojiListAdapter.emojis.get(position))
        }
    }
}
