package com.lorrebex.qb.features.chat

import android.content.Context
import com.lorrebex.qb.R
import dialog.ConfirmDialog

/** Asks how to call the peer: video or voice. */
class CallDialog(context: Context, onVideo: () -> Unit, onAudio: () -> Unit) : ConfirmDialog(context) {
    init {
        setTitleRes(R.string.call_dialog_title)
        setPositiveButton(R.string.call_video, onVideo)
        setNegativeButton(R.string.call_audio, onAudio)
    }
}
