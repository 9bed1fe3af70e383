/*
 * Bottom-anchored, full-width dialog for choosing a video or a voice call.
 */
package com.lorrebex.qb.features.chat

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.lorrebex.qb.databinding.DialogRtcCallBinding

/** Asks how to call the peer: video or voice; the toolbar's left button closes it. */
class CallDialog(context: Context, onVideo: () -> Unit, onAudio: () -> Unit) : Dialog(context) {
    val binding = DialogRtcCallBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        // Full width, and only as tall as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.toolbar.setLeftBtn { dismiss() }
        // The option taps only invoke the callbacks; the dialog stays open unless the caller
        // dismisses it.
        binding.llVideoCall.setOnClickListener { onVideo() }
        binding.llVoiceCall.setOnClickListener { onAudio() }
    }
}
