/*
 * Connects the record button to voice messages in a chat. A press creates the activity's recorder
 * once, starts a new AAC file and recording thread, shows the tip and blocks VirtualCallManager.
 * Cancel and complete both stop the recorder into voiceResult, hide the overlay and unblock it,
 * but only complete sends. Pressing is refused while UserAgoraManager reports being in a room.
 */
package app.chat

import android.view.View
import app.agora.call.UserAgoraManager
import app.agora.call.VirtualCallManager
import app.image.StorageManager
import app.image.ToastUtils
import app.image.VoiceRecorder
import com.video.andr.R
import com.obnotro.vc.func.chat.ChatActivity
import com.obnotro.vc.widget.RecordButton
import java.io.File

internal class VoiceRecordListener(private val activity: ChatActivity) : RecordButton.TouchListener {
    override fun onPressStart() {
        val chat = activity
        chat.soundPlaying = true
        activity.binding.vwIntercept.visibility = View.VISIBLE
        // 录制音频
        if (chat.voiceRecorder == null) {
            // The recorder and its progress listener are created on the first press and reused
            // afterwards.
            chat.voiceRecorder = VoiceRecorder(StorageManager.getImDir()).apply {
                listener = ChatProgressListener(chat)
            }
        }
        chat.voiceRecorder?.let {
            it.reset()
            it.startTime = System.currentTimeMillis()
            it.outputPath = it.dir + File.separator + "voice_${System.currentTimeMillis()}.aac"
            try {
                it.mediaRecorder?.setOutputFile(it.outputPath)
                it.mediaRecorder?.prepare()
                it.mediaRecorder?.start()
            } catch (e: Exception) {
                // If preparing or starting fails, outputPath is cleared, but the recording thread
                // below still starts.
                it.outputPath = null
            }
            // Any earlier thread is interrupted so the recorder tracks only the new one.
            it.thread?.interrupt()
            it.RecordThread().also { thread ->
                it.thread = thread
                thread.start()
            }
        }

        activity.binding.layoutVoice.tipView.visibility = View.VISIBLE
        activity.binding.layoutVoice.tipView.text = activity.getString(R.string.ny)
        VirtualCallManager.getInstance().blocked = true
    }

    override fun canStart(): Boolean {
        return !UserAgoraManager.instance.inRoom
    }

    override fun onCancel() {
        activity.soundPlaying = false
        activity.binding.vwIntercept.visibility = View.GONE
        // 停止录音
        activity.voiceResult = activity.voiceRecorder?.stop()
        activity.binding.layoutVoice.timeView.text = activity.getString(R.string.d_, "0")
        activity.binding.layoutVoice.tipView.visibility = View.GONE
        VirtualCallManager.getInstance().blocked = false
    }

    override fun onComplete() {
        activity.soundPlaying = false
        activity.voiceResult = activity.voiceRecorder?.stop()
        activity.binding.vwIntercept.visibility = View.GONE
        activity.binding.layoutVoice.timeView.text = activity.getString(R.string.d_, "0")
        // 判断音频长度
        if (activity.voiceResult!!.duration < 1000) {
            ToastUtils.instance.showToastRes(R.string.zo)
        } else {
            // 发送录音
            val model = activity.viewModel
            val result = activity.voiceResult
            if (result?.path?.isNotEmpty() == true) {
                val map = HashMap<String, Any>()
                map["sound"] = result.path!!
                val duration = result.duration
                // Duration goes out in whole seconds by integer division, so 2500 ms becomes 2.
                map["during"] = ((if (duration == 0L) 1L else duration) / 1000).toInt()
                model.sendMessage(2, map)
            }
        }

        activity.binding.layoutVoice.tipView.visibility = View.GONE
        VirtualCallManager.getInstance().blocked = false
    }

    override fun onInsideChanged(inside: Boolean) {
        // The tip text follows the finger inside or outside the button; the outside text matches
        // the tip shown at press start.
        activity.binding.layoutVoice.tipView.text = if (inside)
            activity.getString(R.string.v3) else activity.getString(R.string.ny)
    }
}
