/*
 * Builds the two float-window views of an ongoing call. Each view subscribes to LiveData with
 * observeForever when it is attached to a window and unsubscribes when detached, because such
 * observers are not tied to any lifecycle. The video view also hands its container to the call,
 * and a tap on either view reopens the matching full call screen.
 */
package com.lorrebex.qb.features.rtc.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.lorrebex.libs.utils.DateUtil
import com.lorrebex.qb.databinding.LayoutRtcVideoFloatWindowBinding
import com.lorrebex.qb.databinding.LayoutRtcVoiceFloatWindowBinding
import com.lorrebex.qb.features.rtc.RtcCallManager
import com.lorrebex.qb.manager.WalletManager

/** A video call shrunk to the float window: the peer's video and the coins; a tap brings the call screen back. */
class RtcVideoView(context: Context) : FrameLayout(context) {
    val binding = LayoutRtcVideoFloatWindowBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Shows the balance as a plain number.
     */
    private val coins = Observer<Long> { binding.tvDiamond.text = it.toString() }

    init {
        setOnClickListener { RtcVideoActivity.start(context) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // flVideo is handed to attachVideo here, and every child it holds is removed on detach.
        RtcCallManager.attachVideo(binding.flVideo, true)
        WalletManager.balanceData().observeForever(coins)
    }

    override fun onDetachedFromWindow() {
        WalletManager.balanceData().removeObserver(coins)
        binding.flVideo.removeAllViews()
        super.onDetachedFromWindow()
    }
}

/** A voice call shrunk to the float window: its time and the coins; a tap brings the call screen back. */
class RtcAudioView(context: Context) : FrameLayout(context) {
    val binding = LayoutRtcVoiceFloatWindowBinding.inflate(LayoutInflater.from(context), this, true)
    private val coins = Observer<Long> { binding.tvDiamond.text = it.toString() }
    /**
     * duration is in seconds, so 75 becomes 75000 ms for formatDuration.
     */
    private val time = Observer<Int> { binding.tvTime.text = DateUtil.formatDuration(it * 1000L) }

    init {
        setOnClickListener { RtcVoiceActivity.startActivity(context) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RtcCallManager.currentCall().duration().observeForever(time)
        WalletManager.balanceData().observeForever(coins)
    }

    override fun onDetachedFromWindow() {
        // currentCall() is only read while a call is going on.
        if (RtcCallManager.isCalling()) RtcCallManager.currentCall().duration().removeObserver(time)
        WalletManager.balanceData().removeObserver(coins)
        super.onDetachedFromWindow()
    }
}
