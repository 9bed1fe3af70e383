/*
 * Turns timer ticks into the voice-playback time text. Each tick posts a runnable to the UI
 * thread, and that runnable writes the elapsed seconds only while a sound is playing.
 */
package app.chat

import app.image.timer.TimeChangeListener
import com.video.andr.R
import com.obnotro.vc.func.chat.ChatActivity

class ChatProgressListener(private val activity: ChatActivity) : TimeChangeListener {
    override fun onTimeChanged(milliseconds: Long) {
        activity.runOnUiThread(ProgressTextUpdater(milliseconds, activity))
    }

    class ProgressTextUpdater(
        private val milliseconds: Long,
        private val activity: ChatActivity
    ) : Runnable {
        override fun run() {
            // Milliseconds become seconds, e.g. 1240 ms gives 1.24, which the one-decimal format
            // shows as "1.2".
            val duration = milliseconds / 1000f
            // Ticks that arrive when no sound is playing leave the text unchanged.
            if (activity.soundPlaying) {
                activity.binding.layoutVoice.timeView.setText(
                    activity.getString(
                        R.string.d_,
                        "%.1f".format(duration)
                    )
                )
            }
        }
    }
}
