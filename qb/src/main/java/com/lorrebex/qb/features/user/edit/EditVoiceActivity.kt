/*
 * Records or replays a single voice clip and returns its path to the caller as an Intent extra
 * named path, with result code 1. The clip itself is held by audioRecordBtn. The activity reads
 * its recordData, shows the duration text the button reports and toggles the clear and use
 * buttons. audioPath holds the path passed in; it is loaded for playback at start and used to tell
 * whether anything new was recorded. Media listeners are released in onPause, and playback is
 * restarted in onResume.
 */
package com.lorrebex.qb.features.user.edit

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lorrebex.libs.base.BaseActivity
import com.lorrebex.libs.base.BaseViewModel
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.libs.utils.PermissionRequest
import com.lorrebex.libs.utils.adjustForStatusBar
import com.lorrebex.qb.R
import com.lorrebex.qb.databinding.ActivityEditVoiceBinding
import dialog.ConfirmDialog
import kotlinx.coroutines.launch

class EditVoiceActivity : BaseActivity<ActivityEditVoiceBinding>() {
    /**
     * Path received from the caller; null or empty means there is no earlier clip.
     */
    private var audioPath: String? = null

    /**
     * Hides the clear and use actions until another recording finishes.
     */
    private fun resetRecording() {
        binding.audioRecordBtn.resetRecording()
        binding.ivClearAudio.visibility = View.GONE
        binding.ivUseAudio.visibility = View.GONE
    }

    /**
     * Bound to the back icon. It returns the current recording's path, or a null extra when
     * nothing is recorded, whether or not the clip changed.
     */
    private fun onConfirmClicked(view: View) {
        val intent = Intent()
        intent.putExtra("path", binding.audioRecordBtn.recordData?.path())
        setResult(1, intent)
        finish()
    }

    /**
     * Asks before discarding the clip; only the positive action resets the recording.
     */
    private fun onClearClicked(view: View) {
        val confirmDialog = ConfirmDialog(this)
        val contentText = getString(R.string.clearRecordingPrompt)
        confirmDialog.setMessage(contentText)
        confirmDialog.setPositive(R.string.clearRecordingConfirm, colorOf(R.color.dialogConfirm)) {
            resetRecording()
        }
        confirmDialog.setNegative(R.string.cancel)
        confirmDialog.show()
    }

    private fun onUseAudioClicked(view: View) {
        val p = binding.audioRecordBtn.recordData?.path()
        // Nothing new was recorded, so there is no result to hand back
        if (p == null || p == audioPath) {
            finish()
            return
        }
        // For example, if the caller passed a.m4a and the user recorded b.m4a, then b.m4a is
        // returned; leaving a.m4a in place just closes the screen with no result.
        lifecycleScope.launch {
            val intent = Intent()
            intent.putExtra("path", p)
            setResult(1, intent)
            finish()
        }
    }

    override fun provideViewModel(): BaseViewModel? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.adjustForStatusBar()
        binding.tvRegisterSelfIntroTitle.adjustForStatusBar()

        audioPath = intent.getStringExtra("path")

        // A non-empty incoming path is loaded for playback, and the clear and use actions appear
        // at once, as if a recording had just finished.
        if (!audioPath.isNullOrEmpty()) {
            binding.audioRecordBtn.setPlayView(audioPath!!)
            binding.ivClearAudio.visibility = View.VISIBLE
            binding.ivUseAudio.visibility = View.VISIBLE
        }

        binding.ivBack.setOnClickListener(::onConfirmClicked)

        // The timer text starts at zero duration. onRecording and onPrepare then replace it with
        // the text the button supplies.
        binding.tvSelfIntroTimeText.text = DateUtil.formatDuration(0L)
        binding.audioRecordBtn.apply {
            setOnRecording {
                binding.tvSelfIntroTimeText.text = it
            }
            setOnRecordFinished {
                binding.ivClearAudio.visibility = View.VISIBLE
                binding.ivUseAudio.visibility = View.VISIBLE
            }
            setOnPrepare {
                binding.tvSelfIntroTimeText.text = it
            }
            setFrom(PermissionRequest.audio.source())
        }

        binding.ivClearAudio.setOnClickListener(::onClearClicked)
        binding.ivUseAudio.setOnClickListener(::onUseAudioClicked)

    }


    override fun onBackPressed() {
        val intent = Intent()
        // Unlike the back icon, this sends a missing recording as an empty string rather than
        // null.
        val p = binding.audioRecordBtn.recordData?.path() ?: ""
        intent.putExtra("path", p)
        setResult(1, intent)
        finish()
        super.onBackPressed()
    }

    /**
     * The media listener is removed here, and playback is restarted in onResume.
     */
    override fun onPause() {
        binding.audioRecordBtn.unregisterMediaListener()
        super.onPause()
    }

    override fun onResume() {
        binding.audioRecordBtn.restartPlayback()
        super.onResume()
    }

}
